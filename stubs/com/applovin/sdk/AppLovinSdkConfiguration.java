// Stand-in for the AppLovin SDK's com.applovin.sdk.AppLovinSdkConfiguration.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}

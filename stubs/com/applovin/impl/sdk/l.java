// Stand-in for the AppLovin SDK's core object (minified as com.applovin.impl.sdk.l).
package com.applovin.impl.sdk;

public class l {
}

// Stand-in for the AppLovin SDK's com.applovin.sdk.AppLovinSdk.
package com.applovin.sdk;

public class AppLovinSdk {
    /** Called once the SDK finished initializing. */
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}

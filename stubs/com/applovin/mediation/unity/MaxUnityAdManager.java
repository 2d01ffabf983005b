// Stand-in for the AppLovin MAX Unity plugin's com.applovin.mediation.unity.MaxUnityAdManager.
package com.applovin.mediation.unity;

import com.applovin.sdk.AppLovinSdkConfiguration;

public class MaxUnityAdManager {
    /** The plugin's callback to the game. */
    public interface Listener {
    }

    /** Static entry that hands the initialized configuration to the manager instance. */
    public static void o(MaxUnityAdManager manager, Listener listener, AppLovinSdkConfiguration configuration) {
        manager.o(listener, configuration);
    }

    /** Takes the configuration; the plugin would report it to the game. */
    public void o(Listener listener, AppLovinSdkConfiguration configuration) {
    }
}

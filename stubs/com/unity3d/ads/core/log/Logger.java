// Stand-in for the Unity Ads SDK's com.unity3d.ads.core.log.Logger.
package com.unity3d.ads.core.log;

import java.util.logging.Level;

public class Logger {
    private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("UnityAds");

    public void error(String message, Throwable throwable) {
        LOG.log(Level.SEVERE, message, throwable);
    }
}

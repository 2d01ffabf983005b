// Stand-in for the AppLovin SDK's com.applovin.impl.sdk.AppLovinError.
package com.applovin.impl.sdk;

/** An SDK error code. */
public class AppLovinError {
    public final int code;

    public AppLovinError(int code) {
        this.code = code;
    }
}

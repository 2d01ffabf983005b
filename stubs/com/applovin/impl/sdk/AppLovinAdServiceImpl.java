// Stand-in for the AppLovin SDK's com.applovin.impl.sdk.AppLovinAdServiceImpl.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

/** The ad service; f hands a loaded ad to the listener, b a load failure. */
public class AppLovinAdServiceImpl {
    public static void f(AppLovinAdServiceImpl service, AppLovinAd ad, AppLovinAdLoadListener listener) {
        listener.adReceived(ad);
    }

    public static void b(AppLovinAdServiceImpl service, AppLovinError error, AppLovinAdLoadListener listener) {
        listener.failedToReceiveAd(error.code);
    }
}

// Stand-in for the AppLovin SDK's com.applovin.sdk.AppLovinAdLoadListener.
package com.applovin.sdk;

/** Hears an ad load: the ad, or the error code. */
public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}

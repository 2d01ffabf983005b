// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.mediation.MediationInterstitialAdCallback.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

/** Implemented by the host: the events of a shown interstitial. */
public interface MediationInterstitialAdCallback {
    void onAdOpened();

    void onAdClosed();

    void onAdFailedToShow(AdError error);
}

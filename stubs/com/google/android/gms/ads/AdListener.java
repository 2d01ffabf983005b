// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdListener.
package com.google.android.gms.ads;

/** Banner events; every method does nothing unless overridden. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}

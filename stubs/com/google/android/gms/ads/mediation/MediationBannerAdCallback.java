// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.mediation.MediationBannerAdCallback.
package com.google.android.gms.ads.mediation;

/** Implemented by the host: the events of a loaded banner. */
public interface MediationBannerAdCallback {
    void reportAdClicked();

    void reportAdImpression();
}

// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.mediation.InitializationCompleteCallback.
package com.google.android.gms.ads.mediation;

/** Implemented by the host. */
public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String error);
}

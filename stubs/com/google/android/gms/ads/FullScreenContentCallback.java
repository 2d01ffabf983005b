// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.FullScreenContentCallback.
package com.google.android.gms.ads;

/** Events of a full-screen ad's show; every method does nothing unless overridden. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}

// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.interstitial.InterstitialAd.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** A loaded interstitial; it shows once. */
public class InterstitialAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean shown;

    protected InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Answers on the main looper: a well-formed ad unit id loads, another fails (AdRequest.failureFor). */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        LoadAdError error = request.failureFor(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                loadCallback.onAdFailedToLoad(error);
            } else {
                loadCallback.onAdLoaded(new InterstitialAd(adUnitId));
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad and closes it: showed, then dismissed; without an Activity or a second time it fails to show. */
    public void show(Activity activity) {
        FullScreenContentCallback cb = callback != null ? callback : new FullScreenContentCallback() {};
        if (activity == null || shown) {
            cb.onAdFailedToShowFullScreenContent(activity == null
                    ? new AdError(2, "No Activity to show the ad in.")
                    : new AdError(1, "The ad has already been shown."));
            return;
        }
        shown = true;
        cb.onAdShowedFullScreenContent();
        cb.onAdDismissedFullScreenContent();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + adUnitId + "}";
    }
}

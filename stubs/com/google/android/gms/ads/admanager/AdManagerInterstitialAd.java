// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.admanager.AdManagerInterstitialAd.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** An Ad Manager interstitial; it shows like an InterstitialAd. */
public class AdManagerInterstitialAd extends InterstitialAd {

    private AdManagerInterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    /** Answers on the main looper: a well-formed ad unit id loads, another fails (AdRequest.failureFor). */
    public static void load(Context context, String adUnitId, AdManagerAdRequest request, AdManagerInterstitialAdLoadCallback loadCallback) {
        LoadAdError error = request.failureFor(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                loadCallback.onAdFailedToLoad(error);
            } else {
                loadCallback.onAdLoaded(new AdManagerInterstitialAd(adUnitId));
            }
        });
    }
}

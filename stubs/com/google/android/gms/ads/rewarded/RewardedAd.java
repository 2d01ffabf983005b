// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.rewarded.RewardedAd.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** A loaded rewarded ad; it shows once and grants one reward. */
public class RewardedAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean immersiveMode;
    private boolean shown;

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Answers on the main looper: a well-formed ad unit id loads, another fails (AdRequest.failureFor). */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        LoadAdError error = request.failureFor(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                loadCallback.onAdFailedToLoad(error);
            } else {
                loadCallback.onAdLoaded(new RewardedAd(adUnitId));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setImmersiveMode(boolean immersiveMode) {
        this.immersiveMode = immersiveMode;
    }

    /** Shows the ad to its end: showed, the reward, then dismissed; without an Activity or a second time it fails to show. */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        FullScreenContentCallback cb = callback != null ? callback : new FullScreenContentCallback() {};
        if (activity == null || shown) {
            cb.onAdFailedToShowFullScreenContent(activity == null
                    ? new AdError(2, "No Activity to show the ad in.")
                    : new AdError(1, "The ad has already been shown."));
            return;
        }
        shown = true;
        cb.onAdShowedFullScreenContent();
        rewardListener.onUserEarnedReward(new RewardItem() {
            public String getType() {
                return "reward";
            }

            public int getAmount() {
                return 1;
            }

            @Override
            public String toString() {
                return getAmount() + " " + getType();
            }
        });
        cb.onAdDismissedFullScreenContent();
    }

    @Override
    public String toString() {
        return "RewardedAd{" + adUnitId + (immersiveMode ? ", immersive}" : "}");
    }
}

// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.mediation.MediationRewardedAdCallback.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardItem;

/** Implemented by the host: the events of a shown rewarded ad. */
public interface MediationRewardedAdCallback {
    void onAdOpened();

    void onAdClosed();

    void onAdFailedToShow(AdError error);

    void onVideoStart();

    void onVideoComplete();

    void onUserEarnedReward(RewardItem item);
}

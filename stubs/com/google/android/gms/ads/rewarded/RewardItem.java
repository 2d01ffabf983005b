// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.rewarded.RewardItem.
package com.google.android.gms.ads.rewarded;

/** The reward a user earned by watching a rewarded ad. */
public interface RewardItem {
    String getType();

    int getAmount();
}

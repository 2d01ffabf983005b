// Stand-in for the AppLovin MAX Google adapter, com.applovin.mediation.adapters.GoogleMediationAdapter.
package com.applovin.mediation.adapters;

import com.google.android.gms.ads.rewarded.RewardItem;

public class GoogleMediationAdapter {
    /** Static entry that hands the reward to the adapter instance. */
    public static void a(GoogleMediationAdapter adapter, String adUnitId, RewardItem item) {
        adapter.a(adUnitId, item);
    }

    /** Takes the earned reward; the SDK would report it to the MAX listener. */
    public void a(String adUnitId, RewardItem item) {
    }
}

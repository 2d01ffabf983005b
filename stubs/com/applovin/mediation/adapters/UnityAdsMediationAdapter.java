// Stand-in for the AppLovin MAX Unity Ads adapter, com.applovin.mediation.adapters.UnityAdsMediationAdapter.
package com.applovin.mediation.adapters;

import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;

public class UnityAdsMediationAdapter {
    /** Static entry that hands the token to the adapter instance. */
    public static void a(UnityAdsMediationAdapter adapter, MaxSignalCollectionListener listener, String token) {
        adapter.a(listener, token);
    }

    /** Takes the token; the SDK would pass it on as the collected signal. */
    public void a(MaxSignalCollectionListener listener, String token) {
    }
}

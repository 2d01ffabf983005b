// Stand-in for the AppLovin MAX Moloco adapter, com.applovin.mediation.adapters.MolocoMediationAdapter.
package com.applovin.mediation.adapters;

import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.moloco.sdk.publisher.MolocoAdError;

public class MolocoMediationAdapter {
    /** Static entry that hands the bid token to the adapter instance. */
    public static void h(MolocoMediationAdapter adapter, MaxSignalCollectionListener listener, String bidToken, MolocoAdError.ErrorType errorType) {
        adapter.h(listener, bidToken, errorType);
    }

    /** Takes the bid token; the SDK would pass it on as the collected signal. */
    public void h(MaxSignalCollectionListener listener, String bidToken, MolocoAdError.ErrorType errorType) {
    }
}

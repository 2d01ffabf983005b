// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.mediation.MediationAdLoadCallback.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

/** Implemented by the host: onSuccess takes the loaded ad and returns the callback its events go to. */
public interface MediationAdLoadCallback<T, U> {
    U onSuccess(T ad);

    void onFailure(AdError error);
}

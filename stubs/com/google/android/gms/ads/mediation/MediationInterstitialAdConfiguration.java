// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationInterstitialAdConfiguration extends MediationAdConfiguration {
    /**
     * The SDK's constructor also takes the bid response, extras and targeting settings; this
     * stub's takes two.
     */
    public MediationInterstitialAdConfiguration(Context context, Bundle serverParameters) {
        super(context, serverParameters);
    }
}

// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.mediation.MediationBannerAdConfiguration.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationBannerAdConfiguration extends MediationAdConfiguration {
    public MediationBannerAdConfiguration(Context context, Bundle serverParameters) {
        super(context, serverParameters);
    }
}

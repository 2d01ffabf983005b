// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationRewardedAdConfiguration extends MediationAdConfiguration {
    public MediationRewardedAdConfiguration(Context context, Bundle serverParameters) {
        super(context, serverParameters);
    }
}

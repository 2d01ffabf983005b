// Stand-in for the Moloco SDK's com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdViewHolder.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import android.view.View;

public class AdViewHolder {
    public View adView;
    public boolean released;

    public void setAdView(View adView) {
        this.adView = adView;
    }

    public void release$com_xenoss_sdkdevkit_android_ad_renderer() {
        released = true;
    }
}

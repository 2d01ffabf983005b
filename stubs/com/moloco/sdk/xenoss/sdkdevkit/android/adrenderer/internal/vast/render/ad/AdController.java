// Stand-in for the Moloco SDK's com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdController.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

public class AdController {
    public AdState state;
    public boolean closed;
    public int plays;

    public void close$com_xenoss_sdkdevkit_android_ad_renderer() {
        closed = true;
    }

    public void setState(AdState state) {
        this.state = state;
    }

    public void play() {
        plays++;
    }
}

// Stand-in for the Moloco SDK's com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearRenderer.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear;

import unnamed.VastCallbacks;

public class LinearRenderer {
    public final VastCallbacks callbacks;

    public LinearRenderer(VastCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}

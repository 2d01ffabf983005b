// Stand-in for the Moloco SDK's com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.VastDecorator.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec;

import unnamed.VastCallbacks;

public class VastDecorator {
    public final VastCallbacks callbacks;

    public VastDecorator(VastCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}

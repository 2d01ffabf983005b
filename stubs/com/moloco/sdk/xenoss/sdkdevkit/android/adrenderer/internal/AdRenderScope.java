// Stand-in for the Moloco SDK's com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRenderScope.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import unnamed.MutableStateHolder;

public class AdRenderScope {
    public final MutableStateHolder isViewAttached$delegate = new MutableStateHolder(Boolean.FALSE);
    public boolean destroyed;

    public void destroy() {
        destroyed = true;
    }
}

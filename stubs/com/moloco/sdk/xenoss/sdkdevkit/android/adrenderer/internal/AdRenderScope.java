// Stand-in for the Moloco SDK's com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRenderScope.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import unnamed.px5;

public class AdRenderScope {
    public final px5 isViewAttached$delegate = new px5(Boolean.FALSE);
    public boolean destroyed;

    public void destroy() {
        destroyed = true;
    }
}

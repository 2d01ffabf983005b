// Stand-in for the Moloco SDK's com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdContainer.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import unnamed.px5;

public class AdContainer {
    public final px5 isActive = new px5(Boolean.TRUE);
}

// Stand-in for the Moloco SDK's com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdContainer.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import unnamed.MutableStateHolder;

public class AdContainer {
    public final MutableStateHolder isActive = new MutableStateHolder(Boolean.TRUE);
}

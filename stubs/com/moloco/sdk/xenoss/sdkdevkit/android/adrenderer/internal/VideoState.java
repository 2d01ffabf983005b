// Stand-in for the Moloco SDK's com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.VideoState.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import unnamed.MutableStateHolder;

public class VideoState {
    public final MutableStateHolder closeVisible = new MutableStateHolder(Boolean.FALSE);
    public final MutableStateHolder skipVisible = new MutableStateHolder(Boolean.TRUE);
}

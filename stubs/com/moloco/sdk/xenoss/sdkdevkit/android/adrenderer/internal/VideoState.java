// Stand-in for the Moloco SDK's com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.VideoState.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import unnamed.px5;

public class VideoState {
    public final px5 closeVisible = new px5(Boolean.FALSE);
    public final px5 skipVisible = new px5(Boolean.TRUE);
}

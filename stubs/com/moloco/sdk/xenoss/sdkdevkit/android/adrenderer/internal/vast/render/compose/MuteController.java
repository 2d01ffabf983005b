// Stand-in for the Moloco SDK's com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.MuteController.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class MuteController {
    public boolean muted;
    public Function1 onMuteChanged;
    public Function2 onStateChanged;
    public Function0 onBlockEvent;
    public float currentVolume;
    public long currentPositionMs;
}

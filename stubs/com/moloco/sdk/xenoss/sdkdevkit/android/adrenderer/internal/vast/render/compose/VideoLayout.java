// Stand-in for the Moloco SDK's com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VideoLayout.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class VideoLayout {
    public Object displayState;
    public Function0 onEndCardAction;
    public Function1 onCheckedChange;
    public boolean checked;
}

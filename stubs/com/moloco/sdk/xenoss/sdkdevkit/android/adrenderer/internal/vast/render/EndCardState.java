// Stand-in for the Moloco SDK's com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.EndCardState.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render;

public class EndCardState {
}

// Stand-in for the Moloco SDK's com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidState.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

public enum MraidState {
    SkipOrClose
}

// Stand-in for the Moloco SDK's com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticRenderer.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer;

public class StaticRenderer {
    public boolean released;

    public static void release(StaticRenderer renderer) {
        renderer.released = true;
    }
}

// Stand-in for the Moloco SDK's com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.InlineInstallHandler.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall;

public class InlineInstallHandler {
    public boolean dismissed;

    public void dismiss(String reason) {
        dismissed = true;
    }
}

// Stand-in for the Moloco SDK's com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidEvents.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.InlineInstallHandler;
import kotlinx.coroutines.CoroutineScope;
import unnamed.px5;

public class MraidEvents {
    public final CoroutineScope scope;
    public final InlineInstallHandler inlineInstall;
    // The last MraidState published.
    public final px5 state = new px5(null);

    public MraidEvents(CoroutineScope scope, InlineInstallHandler inlineInstall) {
        this.scope = scope;
        this.inlineInstall = inlineInstall;
    }
}

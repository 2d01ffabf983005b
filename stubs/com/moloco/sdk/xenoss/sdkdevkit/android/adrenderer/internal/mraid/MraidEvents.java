// Stand-in for the Moloco SDK's com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidEvents.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.InlineInstallHandler;
import kotlinx.coroutines.CoroutineScope;
import unnamed.MutableStateHolder;

public class MraidEvents {
    public final CoroutineScope scope;
    public final InlineInstallHandler inlineInstall;
    // The last MraidState published.
    public final MutableStateHolder state = new MutableStateHolder(null);

    public MraidEvents(CoroutineScope scope, InlineInstallHandler inlineInstall) {
        this.scope = scope;
        this.inlineInstall = inlineInstall;
    }
}

// Stand-in for the Moloco SDK's com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ErrorReporter.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import java.util.ArrayList;
import java.util.List;

public class ErrorReporter {
    public final List<String> buttonClicks = new ArrayList<>();

    public void reportButtonClick(String requestId) {
        buttonClicks.add(requestId);
    }
}

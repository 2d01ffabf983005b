/*
 * What a VAST renderer calls back: dismiss, completion, and the request id and reporter a
 * completed ad's button click is reported with. Null callbacks are skipped by the callers.
 */
package unnamed;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ErrorReporter;
import kotlin.jvm.functions.Function0;

public class VastCallbacks {
    public Function0 onAdDismiss;
    public Function0 onAdComplete;
    public String vastRequestId;
    public ErrorReporter errorReporter;

    public VastCallbacks(Function0 onAdDismiss, Function0 onAdComplete, String vastRequestId, ErrorReporter errorReporter) {
        this.onAdDismiss = onAdDismiss;
        this.onAdComplete = onAdComplete;
        this.vastRequestId = vastRequestId;
        this.errorReporter = errorReporter;
    }
}

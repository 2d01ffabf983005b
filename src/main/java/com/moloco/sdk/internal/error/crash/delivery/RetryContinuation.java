/*
 * Minimal saved state for ReportDelivery.sendWithRetry, keeping only the resume point and the
 * delivered result. Resuming calls sendWithRetry with 0L, null and this continuation.
 */
package com.moloco.sdk.internal.error.crash.delivery;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ReportDelivery this$0;

    public RetryContinuation(ReportDelivery reportDelivery, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = reportDelivery;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags that the call resumes from a suspension point.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendWithRetry(0L, null, this);
    }
}

/*
 * Saved state for ReportDelivery.sendBatch: L$0 keeps the delivery object, L$1 a string, and label
 * the resume point. When resumed, it records the result and calls sendBatch with 0L, null and
 * itself.
 */
package com.moloco.sdk.internal.error.crash.delivery;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeyedContinuation extends ContinuationImpl {
    public Object result;
    public ReportDelivery L$0;
    public String L$1;
    public int label;
    public final ReportDelivery this$0;

    public KeyedContinuation(ReportDelivery reportDelivery, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = reportDelivery;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags that the call resumes from a suspension point.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendBatch(0L, null, this);
    }
}

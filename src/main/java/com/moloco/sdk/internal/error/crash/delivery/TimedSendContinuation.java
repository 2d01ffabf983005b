/*
 * Keeps ReportDelivery.sendTimed's state while it is suspended: two longs in J$0 and J$1, a
 * CrashReportModel in L$0, another object in L$1, and the resume point in label. On resumption it
 * stores the delivered value in result and calls sendTimed again with 0L and itself.
 */
package com.moloco.sdk.internal.error.crash.delivery;

import com.moloco.sdk.internal.error.crash.model.CrashReportModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimedSendContinuation extends ContinuationImpl {
    public long J$0;
    public long J$1;
    public Object result;
    public CrashReportModel L$0;
    public Object L$1;
    public int label;
    public final ReportDelivery this$0;

    public TimedSendContinuation(ReportDelivery reportDelivery, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = reportDelivery;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags that the call resumes from a suspension point.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendTimed(0L, this);
    }
}

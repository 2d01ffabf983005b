/*
 * Holds the suspended state of ReportDelivery.sendPending, which can resume partway through a
 * loop. L$2 keeps the Iterator position, L$0 and L$4 hold two lists, L$3 a string, I$0 and I$1 two
 * ints, and label the resume point. Resuming calls sendPending with null and this object.
 */
package com.moloco.sdk.internal.error.crash.delivery;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BatchIterationContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public List L$0;
    public ReportDelivery L$1;
    public Iterator L$2;
    public String L$3;
    public List L$4;
    public int label;
    public Object result;
    public final ReportDelivery this$0;

    public BatchIterationContinuation(ReportDelivery reportDelivery, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = reportDelivery;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags that the call resumes from a suspension point.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendPending(null, this);
    }
}

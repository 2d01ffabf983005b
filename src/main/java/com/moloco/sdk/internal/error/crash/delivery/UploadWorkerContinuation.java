/*
 * Holds the suspended state of CrashReportUploadWorker.doWork so that the call can resume later.
 * The L$ and J$ fields keep its locals, label keeps the resume point, and result receives the
 * value delivered on resumption.
 */
package com.moloco.sdk.internal.error.crash.delivery;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadWorkerContinuation extends ContinuationImpl {
    public Object result;
    public CrashReportUploadWorker L$0;
    public String L$1;
    public long J$0;
    public int label;
    public final CrashReportUploadWorker this$0;

    public UploadWorkerContinuation(CrashReportUploadWorker crashReportUploadWorker, Continuation continuation) {
        super(continuation);
        this.this$0 = crashReportUploadWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags that the call resumes from a suspension point.
        this.label |= Integer.MIN_VALUE;
        // Re-enters doWork with this object so it continues from the saved label.
        return this.this$0.doWork(this);
    }
}

/*
 * Background work that uploads one crash report, the one kept under reportKey. doWork is the entry
 * a worker runtime (or any coroutine) calls with its own completion; it is a state machine kept in
 * UploadWorkerContinuation.
 */
package com.moloco.sdk.internal.error.crash.delivery;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CrashReportUploadWorker {
    public enum Result { SUCCESS, RETRY, FAILURE }

    public final ReportDelivery delivery;
    public final String reportKey;
    // How long the last run took, in ms.
    public long lastRunMs;

    public CrashReportUploadWorker(ReportDelivery delivery, String reportKey) {
        this.delivery = delivery;
        this.reportKey = reportKey;
    }

    /**
     * Sends the report; SUCCESS once the backend took it, RETRY while it is still pending, FAILURE
     * when there is no such report.
     */
    public Object doWork(Continuation c) {
        UploadWorkerContinuation x;
        if (c instanceof UploadWorkerContinuation && (((UploadWorkerContinuation) c).label & Integer.MIN_VALUE) != 0) {
            x = (UploadWorkerContinuation) c;
            x.label -= Integer.MIN_VALUE;
        } else {
            x = new UploadWorkerContinuation(this, c);
        }
        Object r = x.result;
        switch (x.label) {
            case 0:
                ResultKt.throwOnFailure(r);
                x.L$0 = this;
                x.L$1 = reportKey;
                x.J$0 = delivery.now();
                x.label = 1;
                r = delivery.sendBatch(x.J$0, x.L$1, x);
                if (r == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return r;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(r);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        CrashReportUploadWorker worker = x.L$0;
        worker.lastRunMs = worker.delivery.now() - x.J$0;
        if (Boolean.TRUE.equals(r)) {
            return Result.SUCCESS;
        }
        return worker.delivery.pending.containsKey(x.L$1) ? Result.RETRY : Result.FAILURE;
    }
}

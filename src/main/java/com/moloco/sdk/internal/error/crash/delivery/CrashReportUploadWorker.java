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
    public Object doWork(Continuation continuation) {
        UploadWorkerContinuation cont;
        if (continuation instanceof UploadWorkerContinuation && (((UploadWorkerContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            cont = (UploadWorkerContinuation) continuation;
            cont.label -= Integer.MIN_VALUE;
        } else {
            cont = new UploadWorkerContinuation(this, continuation);
        }
        Object result = cont.result;
        switch (cont.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                cont.L$0 = this;
                cont.L$1 = reportKey;
                cont.J$0 = delivery.now();
                cont.label = 1;
                result = delivery.sendBatch(cont.J$0, cont.L$1, cont);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        CrashReportUploadWorker worker = cont.L$0;
        worker.lastRunMs = worker.delivery.now() - cont.J$0;
        if (Boolean.TRUE.equals(result)) {
            return Result.SUCCESS;
        }
        return worker.delivery.pending.containsKey(cont.L$1) ? Result.RETRY : Result.FAILURE;
    }
}

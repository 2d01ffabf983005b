/*
 * Keeps crash reports until the backend takes them and sends them through transport, a suspend
 * (CrashReportModel) -> Boolean that answers true once a report is taken. The suspend methods are
 * state machines: each keeps its locals in its continuation (BatchIterationContinuation,
 * KeyedContinuation, RetryContinuation, TimedSendContinuation) and is entered again from it, with
 * placeholder arguments, when the awaited call resumes.
 */
package com.moloco.sdk.internal.error.crash.delivery;

import com.moloco.sdk.internal.error.crash.model.CrashReportModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.TimeoutKt;

public final class ReportDelivery {
    // Reports not yet taken by the backend, oldest first, by id.
    public final LinkedHashMap<String, CrashReport> pending = new LinkedHashMap<>();
    public final Function2 transport;
    public final Function0 clock;
    // How long the last sendTimed took, in ms.
    public long lastSendMs;

    public ReportDelivery(Function2 transport) {
        this(transport, CurrentTimeMillisRef.INSTANCE);
    }

    public ReportDelivery(Function2 transport, Function0 clock) {
        this.transport = transport;
        this.clock = clock;
    }

    long now() {
        return (Long) clock.invoke();
    }

    /**
     * Sends the pending reports in order through sendBatch, each tried up to maxTries times. The
     * first report that still fails stops the batch: it and the ones after it stay pending.
     * Returns the ids sent. L$0 the ids, L$2 the position, L$3 the current id, L$4 the ids sent,
     * I$0 the tries of the current one, I$1 maxTries.
     */
    public Object sendPending(Integer maxTries, Continuation continuation) {
        BatchIterationContinuation cont;
        if (continuation instanceof BatchIterationContinuation && (((BatchIterationContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            cont = (BatchIterationContinuation) continuation;
            cont.label -= Integer.MIN_VALUE;
        } else {
            cont = new BatchIterationContinuation(this, (ContinuationImpl) continuation);
        }
        Object result = cont.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (cont.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                cont.L$0 = new ArrayList<>(pending.keySet());
                cont.L$1 = this;
                cont.L$2 = cont.L$0.iterator();
                cont.L$4 = new ArrayList<>();
                cont.I$1 = maxTries;
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        for (;;) {
            if (cont.label == 1) {
                // result is the answer for L$3.
                if (Boolean.TRUE.equals(result)) {
                    cont.L$4.add(cont.L$3);
                    cont.L$3 = null;
                } else if (cont.I$0 >= cont.I$1) {
                    return cont.L$4;
                }
            }
            if (cont.L$3 == null) {
                do {
                    if (!cont.L$2.hasNext()) {
                        return cont.L$4;
                    }
                    cont.L$3 = (String) cont.L$2.next();
                } while (!cont.L$1.pending.containsKey(cont.L$3)); // sent meanwhile
                cont.I$0 = 0;
            }
            cont.I$0++;
            cont.label = 1;
            result = cont.L$1.sendBatch(cont.L$1.now(), cont.L$3, cont);
            if (result == suspended) {
                return suspended;
            }
        }
    }

    /**
     * Sends the report kept under key, stamped sentAtMs, and drops it from pending once the
     * backend takes it. Returns whether it was taken; false without sending for an unknown key.
     */
    public Object sendBatch(long sentAtMs, String key, Continuation continuation) {
        KeyedContinuation cont;
        if (continuation instanceof KeyedContinuation && (((KeyedContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            cont = (KeyedContinuation) continuation;
            cont.label -= Integer.MIN_VALUE;
        } else {
            cont = new KeyedContinuation(this, (ContinuationImpl) continuation);
        }
        Object result = cont.result;
        switch (cont.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                CrashReport report = pending.get(key);
                if (report == null) {
                    return Boolean.FALSE;
                }
                cont.L$0 = this;
                cont.L$1 = key;
                cont.label = 1;
                result = transport.invoke(new CrashReportModel(report.id, report.stackTrace, sentAtMs), cont);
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
        if (Boolean.TRUE.equals(result)) {
            cont.L$0.pending.remove(cont.L$1);
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Keeps report (if any) with the pending ones, then sends them all with sendPending, each
     * tried up to maxTries times; returns sendPending's answer (the ids sent).
     */
    public Object sendWithRetry(long maxTries, CrashReport report, Continuation continuation) {
        RetryContinuation cont;
        if (continuation instanceof RetryContinuation && (((RetryContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            cont = (RetryContinuation) continuation;
            cont.label -= Integer.MIN_VALUE;
        } else {
            cont = new RetryContinuation(this, (ContinuationImpl) continuation);
        }
        Object result = cont.result;
        switch (cont.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                if (report != null) {
                    pending.put(report.id, report);
                }
                cont.label = 1;
                result = sendPending((int) maxTries, cont);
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
        return result;
    }

    /**
     * Sends the oldest pending report, giving the backend timeoutMs to take it, and records how
     * long that took in lastSendMs. Returns whether it was taken; a report not taken in time
     * stays pending. J$0 the timeout, J$1 the start, L$0 the model sent, L$1 its id.
     */
    public Object sendTimed(long timeoutMs, Continuation continuation) {
        TimedSendContinuation cont;
        if (continuation instanceof TimedSendContinuation && (((TimedSendContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            cont = (TimedSendContinuation) continuation;
            cont.label -= Integer.MIN_VALUE;
        } else {
            cont = new TimedSendContinuation(this, (ContinuationImpl) continuation);
        }
        Object result = cont.result;
        switch (cont.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                Iterator<CrashReport> oldest = pending.values().iterator();
                if (!oldest.hasNext()) {
                    return Boolean.FALSE;
                }
                CrashReport report = oldest.next();
                cont.J$0 = timeoutMs;
                cont.J$1 = now();
                CrashReportModel model = new CrashReportModel(report.id, report.stackTrace, cont.J$1);
                cont.L$0 = model;
                cont.L$1 = report.id;
                cont.label = 1;
                result = TimeoutKt.withTimeoutOrNull(timeoutMs, (scope, k) -> transport.invoke(model, k), cont);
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
        lastSendMs = now() - cont.J$1;
        // null: no answer within the timeout.
        if (Boolean.TRUE.equals(result)) {
            pending.remove(cont.L$1);
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}

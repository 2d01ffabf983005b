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
    public Object sendPending(Integer maxTries, Continuation c) {
        BatchIterationContinuation x;
        if (c instanceof BatchIterationContinuation && (((BatchIterationContinuation) c).label & Integer.MIN_VALUE) != 0) {
            x = (BatchIterationContinuation) c;
            x.label -= Integer.MIN_VALUE;
        } else {
            x = new BatchIterationContinuation(this, (ContinuationImpl) c);
        }
        Object r = x.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (x.label) {
            case 0:
                ResultKt.throwOnFailure(r);
                x.L$0 = new ArrayList<>(pending.keySet());
                x.L$1 = this;
                x.L$2 = x.L$0.iterator();
                x.L$4 = new ArrayList<>();
                x.I$1 = maxTries;
                break;
            case 1:
                ResultKt.throwOnFailure(r);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        for (;;) {
            if (x.label == 1) {
                // r is the answer for L$3.
                if (Boolean.TRUE.equals(r)) {
                    x.L$4.add(x.L$3);
                    x.L$3 = null;
                } else if (x.I$0 >= x.I$1) {
                    return x.L$4;
                }
            }
            if (x.L$3 == null) {
                do {
                    if (!x.L$2.hasNext()) {
                        return x.L$4;
                    }
                    x.L$3 = (String) x.L$2.next();
                } while (!x.L$1.pending.containsKey(x.L$3)); // sent meanwhile
                x.I$0 = 0;
            }
            x.I$0++;
            x.label = 1;
            r = x.L$1.sendBatch(x.L$1.now(), x.L$3, x);
            if (r == suspended) {
                return suspended;
            }
        }
    }

    /**
     * Sends the report kept under key, stamped sentAtMs, and drops it from pending once the
     * backend takes it. Returns whether it was taken; false without sending for an unknown key.
     */
    public Object sendBatch(long sentAtMs, String key, Continuation c) {
        KeyedContinuation x;
        if (c instanceof KeyedContinuation && (((KeyedContinuation) c).label & Integer.MIN_VALUE) != 0) {
            x = (KeyedContinuation) c;
            x.label -= Integer.MIN_VALUE;
        } else {
            x = new KeyedContinuation(this, (ContinuationImpl) c);
        }
        Object r = x.result;
        switch (x.label) {
            case 0:
                ResultKt.throwOnFailure(r);
                CrashReport report = pending.get(key);
                if (report == null) {
                    return Boolean.FALSE;
                }
                x.L$0 = this;
                x.L$1 = key;
                x.label = 1;
                r = transport.invoke(new CrashReportModel(report.id, report.stackTrace, sentAtMs), x);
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
        if (Boolean.TRUE.equals(r)) {
            x.L$0.pending.remove(x.L$1);
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Keeps report (if any) with the pending ones, then sends them all with sendPending, each
     * tried up to maxTries times; returns sendPending's answer (the ids sent).
     */
    public Object sendWithRetry(long maxTries, CrashReport report, Continuation c) {
        RetryContinuation x;
        if (c instanceof RetryContinuation && (((RetryContinuation) c).label & Integer.MIN_VALUE) != 0) {
            x = (RetryContinuation) c;
            x.label -= Integer.MIN_VALUE;
        } else {
            x = new RetryContinuation(this, (ContinuationImpl) c);
        }
        Object r = x.result;
        switch (x.label) {
            case 0:
                ResultKt.throwOnFailure(r);
                if (report != null) {
                    pending.put(report.id, report);
                }
                x.label = 1;
                r = sendPending((int) maxTries, x);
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
        return r;
    }

    /**
     * Sends the oldest pending report, giving the backend timeoutMs to take it, and records how
     * long that took in lastSendMs. Returns whether it was taken; a report not taken in time
     * stays pending. J$0 the timeout, J$1 the start, L$0 the model sent, L$1 its id.
     */
    public Object sendTimed(long timeoutMs, Continuation c) {
        TimedSendContinuation x;
        if (c instanceof TimedSendContinuation && (((TimedSendContinuation) c).label & Integer.MIN_VALUE) != 0) {
            x = (TimedSendContinuation) c;
            x.label -= Integer.MIN_VALUE;
        } else {
            x = new TimedSendContinuation(this, (ContinuationImpl) c);
        }
        Object r = x.result;
        switch (x.label) {
            case 0:
                ResultKt.throwOnFailure(r);
                Iterator<CrashReport> oldest = pending.values().iterator();
                if (!oldest.hasNext()) {
                    return Boolean.FALSE;
                }
                CrashReport report = oldest.next();
                x.J$0 = timeoutMs;
                x.J$1 = now();
                CrashReportModel model = new CrashReportModel(report.id, report.stackTrace, x.J$1);
                x.L$0 = model;
                x.L$1 = report.id;
                x.label = 1;
                r = TimeoutKt.withTimeoutOrNull(timeoutMs, (scope, k) -> transport.invoke(model, k), x);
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
        lastSendMs = now() - x.J$1;
        // null: no answer within the timeout.
        if (Boolean.TRUE.equals(r)) {
            pending.remove(x.L$1);
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}

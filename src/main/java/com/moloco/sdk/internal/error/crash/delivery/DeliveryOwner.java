/*
 * Runs delivery passes over a ReportDelivery: each process call sends what is pending (each report
 * tried up to maxTries times) and counts what went out. process is a state machine kept in
 * DeliveryContinuation.
 */
package com.moloco.sdk.internal.error.crash.delivery;

import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeliveryOwner {
    public final ReportDelivery delivery;
    public final int maxTries;
    // Reports sent and passes run so far.
    public int delivered;
    public int passes;

    public DeliveryOwner(ReportDelivery delivery, int maxTries) {
        this.delivery = delivery;
        this.maxTries = maxTries;
    }

    // One pass; returns whether nothing is left pending.
    public Object process(Continuation c) {
        DeliveryContinuation x;
        if (c instanceof DeliveryContinuation && (((DeliveryContinuation) c).label & Integer.MIN_VALUE) != 0) {
            x = (DeliveryContinuation) c;
            x.label -= Integer.MIN_VALUE;
        } else {
            x = new DeliveryContinuation(this, (ContinuationImpl) c);
        }
        Object r = x.result;
        switch (x.label) {
            case 0:
                ResultKt.throwOnFailure(r);
                x.L$0 = this;
                x.label = 1;
                r = delivery.sendPending(maxTries, x);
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
        DeliveryOwner owner = x.L$0;
        owner.delivered += ((List) r).size();
        owner.passes++;
        return owner.delivery.pending.isEmpty();
    }
}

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
    public Object process(Continuation continuation) {
        DeliveryContinuation cont;
        if (continuation instanceof DeliveryContinuation && (((DeliveryContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            cont = (DeliveryContinuation) continuation;
            cont.label -= Integer.MIN_VALUE;
        } else {
            cont = new DeliveryContinuation(this, (ContinuationImpl) continuation);
        }
        Object result = cont.result;
        switch (cont.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                cont.L$0 = this;
                cont.label = 1;
                result = delivery.sendPending(maxTries, cont);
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
        DeliveryOwner owner = cont.L$0;
        owner.delivered += ((List) result).size();
        owner.passes++;
        return owner.delivery.pending.isEmpty();
    }
}

/*
 * Saved state for a suspended DeliveryOwner.process call. L$0 keeps the owner across the
 * suspension, label holds the resume point, and result holds the value handed back on resumption
 * before process is entered again with this object.
 */
package com.moloco.sdk.internal.error.crash.delivery;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeliveryContinuation extends ContinuationImpl {
    public Object result;
    public DeliveryOwner L$0;
    public int label;
    public final DeliveryOwner this$0;

    public DeliveryContinuation(DeliveryOwner deliveryOwner, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = deliveryOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags that the call resumes from a suspension point.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(this);
    }
}

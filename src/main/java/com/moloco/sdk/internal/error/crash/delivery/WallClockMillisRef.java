/*
 * A single shared instance serves every caller. Each invoke returns the current
 * System.currentTimeMillis reading as a Long, and no earlier value is kept. The superclass gets
 * System.class, the method name and its descriptor.
 */
package com.moloco.sdk.internal.error.crash.delivery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class WallClockMillisRef extends FunctionReferenceImpl implements Function0 {
    public static final WallClockMillisRef INSTANCE = new WallClockMillisRef(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }

    public WallClockMillisRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}

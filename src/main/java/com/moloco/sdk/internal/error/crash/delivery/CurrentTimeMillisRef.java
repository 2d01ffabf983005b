/*
 * A shared, stateless Function0 whose every invoke reads System.currentTimeMillis afresh and
 * returns it boxed as a Long. The superclass constructor receives System.class, the method name and its
 * JVM descriptor.
 */
package com.moloco.sdk.internal.error.crash.delivery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CurrentTimeMillisRef extends FunctionReferenceImpl implements Function0 {
    public static final CurrentTimeMillisRef INSTANCE = new CurrentTimeMillisRef(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }

    public CurrentTimeMillisRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}

/*
 * A bound or unbound function reference (kotlin's FunctionReferenceImpl): arity, receiver, owner
 * class, name, JVM signature and flags; subclasses read the receiver.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public class sd2 extends FunctionReferenceImpl {
    public sd2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    public sd2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}

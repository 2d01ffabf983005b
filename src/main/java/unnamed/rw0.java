/*
 * Base of the continuations of suspend calls written as state machines; the same thing as
 * unnamed.ContinuationImpl, which it extends (kotlin's ContinuationImpl). It is a pw0 too, so a
 * state machine can hand itself to a call that takes a pw0.
 */
package unnamed;

public abstract class rw0 extends ContinuationImpl implements pw0 {
    public rw0(CoroutineContinuation completion) {
        super(completion);
    }
}

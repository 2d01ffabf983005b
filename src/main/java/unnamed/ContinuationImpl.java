/*
 * Base of the continuations of suspend calls written as state machines (kotlin's
 * ContinuationImpl): resuming one runs invokeSuspend, and the call's outcome goes on to the
 * completion. rw0 is the same thing under another name.
 */
package unnamed;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl implements CoroutineContinuation {
    public ContinuationImpl(CoroutineContinuation completion) {
        super(completion);
    }
}

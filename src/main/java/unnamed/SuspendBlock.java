/*
 * Suspend lambdas (kotlin's SuspendLambda) merged into one class; kind picks the body, receiver
 * and argument are what it captured. Kind 17: publish the MRAID state argument to the events
 * receiver.
 */
package unnamed;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidEvents;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SuspendBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object receiver;
    public final Object argument;
    public final int kind;
    /**
     * invokeSuspend rejects any label other than 0.
     */
    public int label;

    public SuspendBlock(Object receiver, Object argument, Continuation completion, int kind) {
        // Arity 2 matches Function2: a scope and the completion continuation.
        super(2, completion);
        this.receiver = receiver;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // Each call builds a new block from the same receiver, argument and kind, bound to the new
        // completion, so the block can be started more than once. The scope is dropped.
        return new SuspendBlock(receiver, argument, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs a fresh block with Unit as its resume value, not this instance.
        return ((SuspendBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Rethrows when the resume value holds a failure.
        ResultKt.throwOnFailure(result);
        // Every kind takes the default branch. It sets the MRAID state from the argument and
        // finishes at once without suspending.
        switch (kind) {
            default:
                ((MraidEvents) receiver).state.updateState(null, argument);
                return Unit.INSTANCE;
        }
    }
}

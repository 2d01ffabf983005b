/*
 * A continuation of a suspended call (kotlin's Continuation); the same thing as
 * CoroutineContinuation, which it extends. of() wraps a completion from elsewhere (kotlinx, a
 * worker runtime, a test) so an rw0 can take it.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface pw0 extends CoroutineContinuation {
    static pw0 of(Continuation completion) {
        if (completion instanceof pw0) {
            return (pw0) completion;
        }
        return new pw0() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                completion.resumeWith(result);
            }
        };
    }
}

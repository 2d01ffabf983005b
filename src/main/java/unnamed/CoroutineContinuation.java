/*
 * A continuation of a suspended call (kotlin's Continuation). pw0 is the same thing under
 * another name.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface CoroutineContinuation extends Continuation<Object> {
}

/*
 * Keeps a suspended call's resume state: invokeSuspend stores the incoming result, sets state's
 * sign bit, then re-enters SuspendCalls.load with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public SourceFlow source;
   public LoaderScope loader;

   public ResumableContinuation(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return SuspendCalls.load(null, this);
   }
}

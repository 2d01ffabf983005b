/*
 * Suspend calls written as state machines over ResumableContinuation. load waits until the
 * loader's source holds a value, takes it out of the source, keeps it as the loader's loaded value
 * and returns it; it suspends while the source is empty.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowKt;

public final class SuspendCalls {
    static final Function2<Object, Continuation<? super Boolean>, Object> HAS_VALUE = (value, c) -> value != null;

    public static Object load(Object scope, Continuation continuation) {
        ResumableContinuation cont;
        if (continuation instanceof ResumableContinuation && (((ResumableContinuation) continuation).state & Integer.MIN_VALUE) != 0) {
            cont = (ResumableContinuation) continuation;
            cont.state -= Integer.MIN_VALUE;
        } else {
            cont = new ResumableContinuation(continuation);
        }
        Object value;
        switch (cont.state) {
            case 0: {
                ResultKt.throwOnFailure(cont.result);
                LoaderScope loader = (LoaderScope) scope;
                // The source and the loader are kept in the continuation across the suspension.
                cont.source = loader.source;
                cont.loader = loader;
                cont.state = 1;
                value = FlowKt.first(loader.source.values, HAS_VALUE, cont);
                if (value == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return value;
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(cont.result);
                value = cont.result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        cont.source.values.compareAndSet(value, null);
        cont.loader.loaded = value;
        return value;
    }
}

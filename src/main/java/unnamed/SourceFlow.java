/*
 * A source whose value arrives over time: values holds the current value, or null while there is
 * none.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SourceFlow {
    public final MutableStateFlow<Object> values = StateFlowKt.MutableStateFlow(null);
}

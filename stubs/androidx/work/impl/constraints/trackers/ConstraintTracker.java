// Stand-in for AndroidX WorkManager's androidx.work.impl.constraints.trackers.ConstraintTracker.
package androidx.work.impl.constraints.trackers;

import java.util.List;

/** Tracks one constraint; a(listeners, tracker) tells the listeners its current state. */
public class ConstraintTracker {
    public Object currentState;

    public static void a(List listeners, ConstraintTracker tracker) {
        for (Object listener : listeners) {
            ((Listener) listener).onConstraintChanged(tracker.currentState);
        }
    }

    public interface Listener {
        void onConstraintChanged(Object state);
    }
}

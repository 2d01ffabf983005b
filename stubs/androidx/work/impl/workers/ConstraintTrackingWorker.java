// Stand-in for AndroidX WorkManager's androidx.work.impl.workers.ConstraintTrackingWorker.
package androidx.work.impl.workers;

import unnamed.TrackerState;

/** A worker that runs while its constraints hold; b(worker, state) hands it the tracker's state. */
public class ConstraintTrackingWorker {
    public TrackerState state;

    public static void b(ConstraintTrackingWorker worker, TrackerState state) {
        worker.state = state;
    }
}

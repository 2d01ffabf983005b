package unnamed;

import java.util.ArrayList;

/** A Runnable whose work is picked by kind and done on target. */
public class IndexedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public IndexedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10: {
                // Build overlays once: target is the AdapterHolder whose delegate is the
                // persistence; every pending change is saved as its document's overlay in batch
                // order, so the newest batch's change for a key wins.
                TraceRunner persistence = (TraceRunner) ((AdapterHolder) target).delegate;
                if (!persistence.overlayBuildPending) {
                    return;
                }
                ArrayList<OverlayEntry> changes = new ArrayList<>(persistence.pendingChanges);
                changes.sort((a, b) -> Integer.compare(a.overlayBatchId, b.overlayBatchId));
                for (OverlayEntry change : changes) {
                    persistence.overlays.save(change);
                }
                persistence.overlayBuildPending = false;
                break;
            }
            default:
                throw new IllegalStateException("No task of kind " + kind);
        }
    }
}

package unnamed;

import java.util.ArrayList;

/**
 * Persistence under the name that runs a labelled trace: trace runs the task as one labelled
 * transaction (Persistence.runInTransaction). It also keeps the pending local changes of every
 * batch, the overlays built from them, and whether that build still has to run once.
 */
public class TraceRunner extends Persistence {
    public final ArrayList<OverlayEntry> pendingChanges = new ArrayList<>();
    public final OverlayStore overlays = new OverlayStore();
    public boolean overlayBuildPending = true;

    public void trace(String label, Runnable task) {
        runInTransaction(label, task);
    }
}

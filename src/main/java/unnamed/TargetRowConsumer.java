/*
 * For each target_id row: removes the target unless it is live, and counts the removals.
 */
package unnamed;

import android.database.Cursor;
import android.util.SparseArray;

public final class TargetRowConsumer implements ValueConsumer {
    public final SqliteTargetCache targetCache;
    public final SparseArray liveTargets;
    public final int[] removed;
    // 1: remove targets that are not live.
    public final int kind;

    public TargetRowConsumer(SqliteTargetCache targetCache, SparseArray liveTargets, int[] removed, int kind) {
        this.targetCache = targetCache;
        this.liveTargets = liveTargets;
        this.removed = removed;
        this.kind = kind;
    }

    @Override
    public void accept(Object row) {
        int targetId = ((Cursor) row).getInt(0);
        if (liveTargets.get(targetId) == null) {
            targetCache.removeTarget(targetId);
            removed[0]++;
        }
    }
}

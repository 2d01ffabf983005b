/*
 * The player's analytics side: the last event time reported for each event flag.
 */
package unnamed;

import android.util.SparseArray;

public final class PlayerImpl {
    public final SparseArray eventTimes = new SparseArray();
}

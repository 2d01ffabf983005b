/*
 * The events that happened together: their flags and the last event time of each event.
 */
package unnamed;

import android.util.SparseArray;

public final class PlayerEvents {
    public final FlagSet flags;
    public final SparseArray eventTimes;

    public PlayerEvents(FlagSet flags, SparseArray eventTimes) {
        this.flags = flags;
        this.eventTimes = eventTimes;
    }
}

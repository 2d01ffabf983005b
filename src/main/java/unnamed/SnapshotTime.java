/*
 * A Firestore version ordered by its timestamp, under the name the index backfill uses for a
 * document's read time. SnapshotVersion is the one class (this is its superclass; every instance
 * is a SnapshotVersion).
 */
package unnamed;

import com.google.firebase.Timestamp;

public abstract class SnapshotTime {
    public final Timestamp timestamp;

    protected SnapshotTime(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    // Orders versions by their timestamps.
    public int compareWith(SnapshotTime other) {
        return timestamp.compareTo(other.timestamp);
    }
}

/*
 * A Firestore version: the server time a document or batch was written at.
 */
package unnamed;

import com.google.firebase.Timestamp;

public final class SnapshotVersion {
    // The version of a document never read from the server.
    public static final SnapshotVersion NONE = new SnapshotVersion(new Timestamp(0, 0));

    public final Timestamp timestamp;

    public SnapshotVersion(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    // Orders versions by their timestamps.
    public int compareWith(SnapshotVersion other) {
        return timestamp.compareTo(other.timestamp);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SnapshotVersion && timestamp.equals(((SnapshotVersion) o).timestamp);
    }

    @Override
    public int hashCode() {
        return timestamp.hashCode();
    }

    @Override
    public String toString() {
        return "SnapshotVersion(" + timestamp + ")";
    }
}

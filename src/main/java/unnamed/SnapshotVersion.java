/*
 * A Firestore version: the server time a document or batch was written at, or a document was
 * read at. SnapshotTime is this class under the name the index backfill uses (its superclass).
 */
package unnamed;

import com.google.firebase.Timestamp;

public final class SnapshotVersion extends SnapshotTime {
    // The version of a document never read from the server.
    public static final SnapshotVersion NONE = new SnapshotVersion(new Timestamp(0, 0));

    public SnapshotVersion(Timestamp timestamp) {
        super(timestamp);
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

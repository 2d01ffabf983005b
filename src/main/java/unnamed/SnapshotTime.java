package unnamed;

import com.google.firebase.Timestamp;

/** The time a document was read, ordered by its timestamp; NONE is before every read. */
public final class SnapshotTime {
    public static final SnapshotTime NONE = new SnapshotTime(new Timestamp(0, 0));

    public final Timestamp timestamp;

    public SnapshotTime(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    public int compareWith(SnapshotTime other) {
        return timestamp.compareTo(other.timestamp);
    }

    @Override
    public String toString() {
        return "SnapshotTime(" + timestamp.seconds + "s " + timestamp.nanoseconds + "ns)";
    }
}

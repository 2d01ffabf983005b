package unnamed;

/** A read view of one committed cache entry. */
public class Snapshot {
    public final SnapshotEntry entry;

    public Snapshot(SnapshotEntry entry) {
        this.entry = entry;
    }
}

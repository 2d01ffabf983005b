package unnamed;

/** One stored cache entry: its key and value. */
public class SnapshotEntry {
    public final String key;
    public final Object value;

    public SnapshotEntry(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}

package unnamed;

import java.util.HashMap;

/** Cache entries by key; callers lock on the store itself. */
public class SnapshotStore {
    public final HashMap<String, SnapshotEntry> entries = new HashMap<>();

    public void put(SnapshotEntry entry) {
        entries.put(entry.key, entry);
    }

    public SnapshotEntry find(String key) {
        return entries.get(key);
    }
}

package unnamed;

/** The key of one cache entry. */
public class EntryKey {
    public final String key;

    public EntryKey(String key) {
        this.key = key;
    }
}

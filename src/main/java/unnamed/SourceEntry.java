package unnamed;

/** One key/value entry read from a source. */
public class SourceEntry {
    public final Object key;
    public final Object value;

    public SourceEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}

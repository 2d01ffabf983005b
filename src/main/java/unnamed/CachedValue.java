package unnamed;

/** A value held by a cache, with the size it counts for. */
public class CachedValue {
    public final Object value;
    public final int size;

    public CachedValue(Object value, int size) {
        this.value = value;
        this.size = size;
    }
}

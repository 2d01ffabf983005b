/*
 * LRU garbage collection settings: collection runs only once the cache reaches this many bytes
 * (-1 turns it off).
 */
package unnamed;

public final class LruParams {
    public final long minBytesThreshold;

    public LruParams(long minBytesThreshold) {
        this.minBytesThreshold = minBytesThreshold;
    }
}

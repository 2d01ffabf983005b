/*
 * The LRU garbage collector's settings: the reference delegate it works through and its params.
 */
package unnamed;

public final class CollectorConfig {
    public final LruReferenceDelegate delegate;
    public final LruParams params;

    public CollectorConfig(LruReferenceDelegate delegate, LruParams params) {
        this.delegate = delegate;
        this.params = params;
    }
}

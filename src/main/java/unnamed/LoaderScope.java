/*
 * A loader reading from one source; loaded is the last value taken from it.
 */
package unnamed;

public final class LoaderScope {
    public final SourceFlow source;
    public Object loaded;

    public LoaderScope(SourceFlow source) {
        this.source = source;
    }
}

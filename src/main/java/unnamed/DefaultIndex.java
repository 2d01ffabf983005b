package unnamed;

/** The default index: children in key order. */
public final class DefaultIndex extends IndexKey {
    public static final DefaultIndex instance = new DefaultIndex();

    private DefaultIndex() {
    }
}

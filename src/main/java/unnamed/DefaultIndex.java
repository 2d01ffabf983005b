package unnamed;

/** The default index: children in key order. A SortIndex, so a query on it generates events like any other. */
public final class DefaultIndex extends SortIndex {
    public static final DefaultIndex instance = new DefaultIndex();

    private DefaultIndex() {
    }

    @Override
    public int compare(KeyedNode a, KeyedNode b) {
        return a.key.compareTo(b.key);
    }
}

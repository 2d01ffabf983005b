package unnamed;

import java.util.Comparator;

/**
 * The order a query sorts a node's children by (MultiRoleWrapper's SortIndex and DefaultIndex are
 * kinds of it). This base orders children by key; an index on other data overrides compare.
 */
public abstract class IndexKey implements Comparator<KeyedNode> {
    @Override
    public int compare(KeyedNode a, KeyedNode b) {
        return a.key.compareTo(b.key);
    }
}

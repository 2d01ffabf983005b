package unnamed;

/**
 * The key of one child of a database node. Ordered by name.
 */
public class NodeKey implements Comparable<NodeKey> {
    public final String name;

    public NodeKey(String name) {
        this.name = name;
    }

    @Override
    public int compareTo(NodeKey other) {
        return name.compareTo(other.name);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NodeKey && ((NodeKey) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}

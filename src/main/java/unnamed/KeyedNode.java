package unnamed;

import com.google.firebase.database.snapshot.Node;

/** One child of a node: its key and its node. Nodes iterate their children as these. */
public class KeyedNode {
    public final NodeKey key;
    public final Node node;

    public KeyedNode(NodeKey key, Node node) {
        this.key = key;
        this.node = node;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof KeyedNode && ((KeyedNode) o).key.equals(key) && ((KeyedNode) o).node.equals(node);
    }

    @Override
    public int hashCode() {
        return key.hashCode() * 31 + node.hashCode();
    }
}

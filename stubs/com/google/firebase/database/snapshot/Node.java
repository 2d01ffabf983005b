// Stand-in for Firebase Realtime Database's com.google.firebase.database.snapshot.Node.
package com.google.firebase.database.snapshot;

import com.google.firebase.database.core.Path;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import unnamed.KeyedNode;
import unnamed.NodeKey;

/**
 * An immutable database node: a leaf holding a value, or children by key (in key order), with an
 * optional priority node. EMPTY is the node with neither.
 */
public class Node implements Iterable<KeyedNode> {
    public static final Node EMPTY = new Node(null, new TreeMap<>(), null);

    private final Object value;
    private final TreeMap<NodeKey, Node> children;
    private final Node priority;

    /** A leaf node holding value. */
    public Node(Object value) {
        this(value, new TreeMap<>(), null);
    }

    private Node(Object value, TreeMap<NodeKey, Node> children, Node priority) {
        this.value = value;
        this.children = children;
        this.priority = priority;
    }

    public boolean isLeafNode() {
        return value != null;
    }

    public boolean isEmpty() {
        return value == null && children.isEmpty();
    }

    public boolean hasChild(NodeKey key) {
        return children.containsKey(key);
    }

    /** The child under key, EMPTY if there is none. */
    public Node getImmediateChild(NodeKey key) {
        Node child = children.get(key);
        return child == null ? EMPTY : child;
    }

    public Node getChild(Path path) {
        Node node = this;
        for (NodeKey key : path.keys) node = node.getImmediateChild(key);
        return node;
    }

    /** A copy with child set under key (removed when it is empty); a leaf becomes a children node. */
    public Node updateImmediateChild(NodeKey key, Node child) {
        TreeMap<NodeKey, Node> copy = isLeafNode() ? new TreeMap<>() : new TreeMap<>(children);
        if (child.isEmpty()) copy.remove(key); else copy.put(key, child);
        return new Node(null, copy, priority);
    }

    public Node updatePriority(Node priority) {
        return new Node(value, children, priority);
    }

    public Object getValue() {
        return value;
    }

    /** The key of the child just before key in key order, or null. */
    public NodeKey L(NodeKey key) {
        return key == null ? null : children.lowerKey(key);
    }

    @Override
    public Iterator<KeyedNode> iterator() {
        List<KeyedNode> list = new ArrayList<>();
        for (Map.Entry<NodeKey, Node> e : children.entrySet()) list.add(new KeyedNode(e.getKey(), e.getValue()));
        return list.iterator();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Node)) return false;
        Node n = (Node) o;
        return Objects.equals(value, n.value) && children.equals(n.children) && Objects.equals(priority, n.priority);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, children, priority);
    }

    @Override
    public String toString() {
        return isLeafNode() ? String.valueOf(value) : children.toString();
    }
}

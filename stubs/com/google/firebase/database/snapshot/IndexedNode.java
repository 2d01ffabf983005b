// Stand-in for Firebase Realtime Database's com.google.firebase.database.snapshot.IndexedNode.
package com.google.firebase.database.snapshot;

import com.google.firebase.database.collection.ImmutableSortedSet;

import java.util.Collections;

import unnamed.DefaultIndex;
import unnamed.IndexKey;
import unnamed.NodeKey;

/**
 * A node with the index its children are sorted by. Two spellings of the same members:
 * node/index/indexed (MultiAdapter.kt) and a/c/b (MultiRoleWrapper.kt); c() builds the sorted
 * children on first use, d is the sentinel for "key order: ask the node itself".
 */
public class IndexedNode {
    public static final ImmutableSortedSet d = new ImmutableSortedSet(Collections.emptyList(), DefaultIndex.instance);

    public final Node a;
    public ImmutableSortedSet b;
    public final IndexKey c;

    public IndexedNode(Node node, IndexKey index, ImmutableSortedSet indexed) {
        this.a = node;
        this.c = index;
        this.b = indexed;
    }

    public static IndexedNode from(Node node) {
        return new IndexedNode(node, DefaultIndex.instance, null);
    }

    public Node getNode() {
        return a;
    }

    public IndexKey getIndex() {
        return c;
    }

    public ImmutableSortedSet getIndexed() {
        return b;
    }

    public void c() {
        if (b == null) b = c == DefaultIndex.instance ? d : new ImmutableSortedSet(a, c);
    }

    /** A copy with the child under key replaced; its sorted children are rebuilt on demand. */
    public IndexedNode updateChild(NodeKey key, Node child) {
        return new IndexedNode(a.updateImmediateChild(key, child), c, b == d ? d : null);
    }
}

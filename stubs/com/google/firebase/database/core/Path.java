// Stand-in for Firebase Realtime Database's com.google.firebase.database.core.Path.
package com.google.firebase.database.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.NodeKey;

/** A slash-separated location in the database tree, held as its child keys. */
public class Path {
    public final List<NodeKey> keys;

    public Path(String path) {
        List<NodeKey> list = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) list.add(new NodeKey(part));
        }
        keys = Collections.unmodifiableList(list);
    }

    private Path(List<NodeKey> keys) {
        this.keys = Collections.unmodifiableList(keys);
    }

    public Path child(Path child) {
        List<NodeKey> list = new ArrayList<>(keys);
        list.addAll(child.keys);
        return new Path(list);
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Path && ((Path) o).keys.equals(keys);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (NodeKey key : keys) sb.append('/').append(key);
        return sb.length() == 0 ? "/" : sb.toString();
    }
}

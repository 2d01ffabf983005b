// Stand-in for Firebase Realtime Database's com.google.firebase.database.collection.ImmutableSortedSet.
package com.google.firebase.database.collection;

import java.util.Comparator;

/** A node's children sorted by an index, held as the keys of entries. */
public class ImmutableSortedSet {
    public final ImmutableSortedMap entries;

    public ImmutableSortedSet(Iterable<?> items, Comparator<?> order) {
        entries = new ImmutableSortedMap(items, order);
    }
}

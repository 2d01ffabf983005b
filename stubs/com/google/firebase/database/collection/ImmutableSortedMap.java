// Stand-in for Firebase Realtime Database's com.google.firebase.database.collection.ImmutableSortedMap.
package com.google.firebase.database.collection;

import java.util.Comparator;
import java.util.TreeMap;

/** Keys in a fixed order; predecessorKey gives the key just before a given one. */
public class ImmutableSortedMap {
    private final TreeMap<Object, Object> map;

    @SuppressWarnings("unchecked")
    public ImmutableSortedMap(Iterable<?> keys, Comparator<?> order) {
        map = new TreeMap<>((Comparator<Object>) order);
        for (Object key : keys) map.put(key, key);
    }

    public Object predecessorKey(Object key) {
        return map.lowerKey(key);
    }
}

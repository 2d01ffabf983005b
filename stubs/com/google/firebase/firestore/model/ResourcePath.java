// Stand-in for Firebase Firestore's com.google.firebase.firestore.model.ResourcePath.
package com.google.firebase.firestore.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A slash-separated path of segments (collection/doc/...), compared segment by segment. */
public final class ResourcePath implements Comparable<ResourcePath> {
    /** The empty path. */
    public static final ResourcePath b = new ResourcePath(new ArrayList<>());

    public final List<String> segments;

    public ResourcePath(List<String> segments) {
        this.segments = segments;
    }

    /** Builds a path from "a/b/c". */
    public static ResourcePath fromString(String path) {
        ArrayList<String> list = new ArrayList<>();
        // Empty segments, including those from a double slash, are dropped here, while Firebase's
        // fromString throws IllegalArgumentException for a path holding //.
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                list.add(s);
            }
        }
        return new ResourcePath(list);
    }

    public int length() {
        return segments.size();
    }

    public boolean isPrefixOf(ResourcePath other) {
        return segments.size() <= other.segments.size() && other.segments.subList(0, segments.size()).equals(segments);
    }

    @Override
    public int compareTo(ResourcePath other) {
        int n = Math.min(segments.size(), other.segments.size());
        for (int i = 0; i < n; i++) {
            int c = segments.get(i).compareTo(other.segments.get(i));
            if (c != 0) {
                return c;
            }
        }
        return Integer.compare(segments.size(), other.segments.size());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourcePath && segments.equals(((ResourcePath) o).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return String.join("/", segments);
    }
}

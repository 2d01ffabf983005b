// Stand-in for Firebase Firestore's com.google.firebase.firestore.model.DocumentKey.
package com.google.firebase.firestore.model;

/** The key of one document: its full path. Equal paths give equal keys; keys sort by path. */
public final class DocumentKey implements Comparable<DocumentKey> {
    /** The empty set of keys. */
    public static final unnamed.DocumentKeySet c = new unnamed.DocumentKeySet();

    public final ResourcePath path;

    public DocumentKey(ResourcePath path) {
        this.path = path;
    }

    /** Builds a key from "collection/doc". */
    public static DocumentKey fromPathString(String path) {
        return new DocumentKey(ResourcePath.fromString(path));
    }

    @Override
    public int compareTo(DocumentKey other) {
        return path.compareTo(other.path);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentKey && path.equals(((DocumentKey) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path.toString();
    }
}

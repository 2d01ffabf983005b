// Stand-in for Firebase Firestore's com.google.firebase.firestore.bundle.BundleMetadata.
package com.google.firebase.firestore.bundle;

import unnamed.BundleEntry;
import unnamed.SnapshotVersion;

/** A bundle's header: its id (a) and the version it was built at (c). */
public class BundleMetadata implements BundleEntry {
    public final String a;
    public final SnapshotVersion c;
    // The bundle's document count (d) and byte size (e).
    public int d;
    public long e;

    public BundleMetadata(String id, SnapshotVersion createTime) {
        this.a = id;
        this.c = createTime;
    }

    public BundleMetadata(String id, SnapshotVersion createTime, int totalDocuments, long totalBytes) {
        this(id, createTime);
        this.d = totalDocuments;
        this.e = totalBytes;
    }
}

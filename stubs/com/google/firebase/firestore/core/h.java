// Stand-in for Firebase Firestore's com.google.firebase.firestore.core.Target (minified as h).
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.ResourcePath;

import java.util.List;

/** A query target: path (d), collection group (e), filters (c), order (b), limit (f) and bounds (g, h). */
public class h {
    public final List b;
    public final List c;
    public final ResourcePath d;
    public final String e;
    public final long f;
    public final Object g;
    public final Object h;

    public h(ResourcePath path, String collectionGroup, List filters, List orderBy, long limit, Object startAt, Object endAt) {
        this.d = path;
        this.e = collectionGroup;
        this.c = filters;
        this.b = orderBy;
        this.f = limit;
        this.g = startAt;
        this.h = endAt;
    }
}

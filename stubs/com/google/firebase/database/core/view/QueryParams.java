// Stand-in for Firebase Realtime Database's com.google.firebase.database.core.view.QueryParams.
package com.google.firebase.database.core.view;

import unnamed.IndexKey;

/** A query's parameters; g is the index it orders by. */
public final class QueryParams {
    public final IndexKey g;

    public QueryParams(IndexKey index) {
        this.g = index;
    }
}

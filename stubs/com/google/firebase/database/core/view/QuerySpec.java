// Stand-in for Firebase Realtime Database's com.google.firebase.database.core.view.QuerySpec.
package com.google.firebase.database.core.view;

import com.google.firebase.database.core.Path;

/** A query at a location; b holds its parameters. */
public final class QuerySpec {
    public final QueryParams b;

    // The location, and whether the query reads all data there (no limit or range).
    public Path path;
    public boolean loadsAllData;

    public QuerySpec(Path path, QueryParams params, boolean loadsAllData) {
        this.b = params;
        this.path = path;
        this.loadsAllData = loadsAllData;
    }

    /** The plain query at a location: all data, default parameters. */
    public static QuerySpec defaultQueryAtPath(Path path) {
        return new QuerySpec(path, null, true);
    }

    public Path getPath() {
        return path;
    }

    public boolean loadsAllData() {
        return loadsAllData;
    }

    public boolean isDefault() {
        return loadsAllData && b == null;
    }
}

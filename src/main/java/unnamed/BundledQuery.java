package unnamed;

import com.google.firebase.firestore.core.Query;

/** A bundled query: its target and whether its limit keeps the first or the last results. */
public class BundledQuery {
    public final com.google.firebase.firestore.core.h target;
    public final Query.LimitType limitType;

    public BundledQuery(com.google.firebase.firestore.core.h target, Query.LimitType limitType) {
        this.target = target;
        this.limitType = limitType;
    }
}

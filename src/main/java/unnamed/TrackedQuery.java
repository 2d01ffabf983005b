package unnamed;

import com.google.firebase.database.core.view.QuerySpec;

/** A query kept in the persistent cache, with its last use and flags. */
public class TrackedQuery {
    public final long id;
    public final QuerySpec query;
    public final long lastUse;
    public final boolean complete;
    public final boolean active;

    public TrackedQuery(long id, QuerySpec query, long lastUse, boolean complete, boolean active) {
        this.id = id;
        this.query = query;
        this.lastUse = lastUse;
        this.complete = complete;
        this.active = active;
    }
}

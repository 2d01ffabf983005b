package unnamed;

import com.google.firebase.database.core.view.QuerySpec;

/** One view of a sync location: its query, and whether it holds the complete data there. */
public class QueryView {
    public final QuerySpec query;
    public final boolean complete;

    public QueryView(QuerySpec query, boolean complete) {
        this.query = query;
        this.complete = complete;
    }
}

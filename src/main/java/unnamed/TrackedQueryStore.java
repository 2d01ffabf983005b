package unnamed;

import java.util.HashMap;

/** Tracked queries by id; save stores a query or replaces the one with the same id. */
public class TrackedQueryStore {
    public final HashMap<Long, TrackedQuery> queries = new HashMap<>();

    public void save(TrackedQuery query) {
        queries.put(query.id, query);
    }
}

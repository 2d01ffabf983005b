/*
 * A commit request: the database and its writes in order.
 */
package unnamed;

import java.util.ArrayList;

public final class CommitRequest {
    /**
     * One shared empty request is returned by getDefaultInstance.
     */
    private static final CommitRequest DEFAULT_INSTANCE = new CommitRequest();

    public String database = "";
    public final ArrayList<Write> writes = new ArrayList<>();

    public static CommitRequestBuilder newBuilder() {
        return new CommitRequestBuilder();
    }

    /**
     * These static setters change the request in place; CommitRequestBuilder needs copyOnWrite to
     * run first so a built request stays unchanged.
     */
    public static void setDatabase(CommitRequest request, String database) {
        request.database = database;
    }

    public static void addWrites(CommitRequest request, Write write) {
        request.writes.add(write);
    }

    public static CommitRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The copy gets its own writes list holding the same Write objects, so adding writes to it
     * leaves the original list unchanged.
     */
    public CommitRequest copy() {
        CommitRequest copy = new CommitRequest();
        copy.database = database;
        copy.writes.addAll(writes);
        return copy;
    }
}

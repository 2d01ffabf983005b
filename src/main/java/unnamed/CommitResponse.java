/*
 * The backend's answer to a commit: the commit time and, per write, its transform results.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CommitResponse {
    private static final CommitResponse DEFAULT_INSTANCE = new CommitResponse(SnapshotVersion.NONE);

    public final SnapshotVersion commitTime;
    public final ArrayList<List> writeResults = new ArrayList<>();

    public CommitResponse(SnapshotVersion commitTime) {
        this.commitTime = commitTime;
    }

    public static CommitResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

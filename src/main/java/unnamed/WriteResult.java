package unnamed;

import java.util.Map;

/** What a local write gave: its batch id and the changed documents. */
public class WriteResult {
    public final int batchId;
    public final Map changes;

    public WriteResult(int batchId, Map changes) {
        this.batchId = batchId;
        this.changes = changes;
    }
}

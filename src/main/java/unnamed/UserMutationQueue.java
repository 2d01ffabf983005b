package unnamed;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.List;

/** The mutation queue under the name the credential switch uses: a user's pending batches, oldest first. */
public class UserMutationQueue extends MutationQueue {
    public int nextBatchId = 1;
    public boolean started;

    /** Starts the queue: the next batch id follows the highest one queued. */
    public void start() {
        started = true;
        for (Object batch : batches) {
            nextBatchId = Math.max(nextBatchId, ((MutationBatch) batch).batchId + 1);
        }
    }

    public List allBatches() {
        return new ArrayList(batches);
    }

    /** The id of the newest queued batch, -1 when none is queued. */
    public int highestPendingBatchId() {
        return batches.isEmpty() ? -1 : ((MutationBatch) batches.get(batches.size() - 1)).batchId;
    }

    public BatchEntry addBatch(Timestamp localWriteTime, List mutations) {
        BatchEntry batch = new BatchEntry(nextBatchId++, localWriteTime, mutations);
        batches.add(batch);
        return batch;
    }
}

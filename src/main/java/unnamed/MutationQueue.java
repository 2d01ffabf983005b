/*
 * The queue of the user's pending write batches, oldest first, and the last stream token.
 * UserMutationQueue is this class under another name (a subclass).
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.util.ArrayList;

public class MutationQueue {
    public final ArrayList batches = new ArrayList();
    public ByteString lastStreamToken = ByteString.EMPTY;

    // Only the oldest batch can be acknowledged; the token is kept for the write stream.
    public void acknowledgeBatch(MutationBatch batch, ByteString streamToken) {
        Diagnostics.hardAssert(!batches.isEmpty() && batches.get(0) == batch, "Can only acknowledge the first batch in the mutation queue");
        lastStreamToken = streamToken;
    }

    public void removeMutationBatch(MutationBatch batch) {
        Diagnostics.hardAssert(batches.remove(batch), "Mutation batch %d not found", batch.batchId);
    }

    // The queue must stay in ascending batch id order.
    public void performConsistencyCheck() {
        for (int i = 1; i < batches.size(); i++) {
            Diagnostics.hardAssert(((MutationBatch) batches.get(i - 1)).batchId < ((MutationBatch) batches.get(i)).batchId, "Mutation queue out of order at %d", i);
        }
    }
}

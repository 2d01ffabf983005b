/*
 * A batch of mutations written together, with its id. BatchEntry is this class under another
 * name (a subclass).
 */
package unnamed;

import java.util.HashSet;
import java.util.List;

public class MutationBatch {
    public final int batchId;
    public final List mutations;

    public MutationBatch(int batchId, List mutations) {
        this.batchId = batchId;
        this.mutations = mutations;
    }

    // The keys of the documents this batch writes.
    public HashSet getKeys() {
        HashSet keys = new HashSet<>();
        for (Object mutation : mutations) {
            keys.add(((Mutation) mutation).key);
        }
        return keys;
    }
}

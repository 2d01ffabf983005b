package unnamed;

import com.google.firebase.Timestamp;

import java.util.HashSet;
import java.util.List;

/** A write to the local store that returns a value, by kind. Kind 3 writes mutations locally as a new batch. */
public class StoreTask implements ResultSupplier {
    public final LocalCache store;
    public final HashSet keys;
    public final List writes;
    public final Timestamp localWriteTime;
    public final int kind;

    public StoreTask(LocalCache store, HashSet keys, List writes, Timestamp localWriteTime, int kind) {
        this.store = store;
        this.keys = keys;
        this.writes = writes;
        this.localWriteTime = localWriteTime;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 3: {
                BatchEntry batch = ((UserMutationQueue) store.mutationQueue).addBatch(localWriteTime, writes);
                // The written keys as the user now sees them: remote documents with the latest
                // queued write laid over each.
                LocalDocumentsView view = (LocalDocumentsView) store.localDocuments;
                view.recalculateOverlays(((RemoteDocumentCache) store.remoteDocuments).getAll(keys));
                return new WriteResult(batch.batchId, view.getDocuments(keys));
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}

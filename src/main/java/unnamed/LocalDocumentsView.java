/*
 * The documents as the user sees them: the remote documents with the latest pending local write
 * for each key laid over them.
 */
package unnamed;

import com.google.firebase.firestore.model.DocumentKey;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class LocalDocumentsView {
    public Object remoteDocuments;
    public MutationQueue mutationQueue;
    public final HashMap<DocumentKey, Mutation> overlays = new HashMap<>();

    public LocalDocumentsView(RemoteDocumentCache remoteDocuments, MutationQueue mutationQueue) {
        this.remoteDocuments = remoteDocuments;
        this.mutationQueue = mutationQueue;
    }

    // Recomputes the overlay of each given document from the batches still pending: the last
    // write to the key wins, verify writes change nothing, and no pending write drops the overlay.
    public void recalculateOverlays(Map documents) {
        for (Object key : documents.keySet()) {
            Mutation latest = null;
            for (Object batch : mutationQueue.batches) {
                for (Object mutation : ((MutationBatch) batch).mutations) {
                    if (((Mutation) mutation).key.equals(key) && !(mutation instanceof VerifyMutation)) {
                        latest = (Mutation) mutation;
                    }
                }
            }
            if (latest != null) {
                overlays.put((DocumentKey) key, latest);
            } else {
                overlays.remove(key);
            }
        }
    }

    public HashMap<DocumentKey, MutableDocument> getDocuments(HashSet keys) {
        HashMap<DocumentKey, MutableDocument> result = new HashMap<>();
        for (Object key : keys) {
            MutableDocument document = ((RemoteDocumentCache) remoteDocuments).get((DocumentKey) key);
            Mutation overlay = overlays.get(key);
            if (overlay != null) {
                document.value = overlay.value;
            }
            result.put((DocumentKey) key, document);
        }
        return result;
    }
}

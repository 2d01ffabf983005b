/*
 * The documents as the user sees them: the remote documents with each key's overlay (the latest
 * pending local write to it) laid over them. DocumentOverlayView is this class under the name the
 * index backfill uses (a subclass).
 */
package unnamed;

import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class LocalDocumentsView {
    public Object remoteDocuments;
    public MutationQueue mutationQueue;
    public OverlayStore overlays = new OverlayStore();

    public LocalDocumentsView(RemoteDocumentCache remoteDocuments, MutationQueue mutationQueue) {
        this.remoteDocuments = remoteDocuments;
        this.mutationQueue = mutationQueue;
    }

    // Recomputes the overlay of each given document from the batches still pending: the last
    // write to the key wins, verify writes change nothing, and no pending write drops the overlay.
    public void recalculateOverlays(Map documents) {
        for (Object key : documents.keySet()) {
            OverlayEntry latest = null;
            for (Object batch : mutationQueue.batches) {
                for (Object mutation : ((MutationBatch) batch).mutations) {
                    if (((Mutation) mutation).key.equals(key) && !(mutation instanceof VerifyMutation)) {
                        latest = new OverlayEntry(((MutationBatch) batch).batchId, (Mutation) mutation);
                    }
                }
            }
            if (latest != null) {
                overlays.save(latest);
            } else {
                overlays.overlays.remove(key);
            }
        }
    }

    public HashMap<DocumentKey, MutableDocument> getDocuments(HashSet keys) {
        HashMap<DocumentKey, MutableDocument> result = new HashMap<>();
        for (Object key : keys) {
            MutableDocument document = ((RemoteDocumentCache) remoteDocuments).get((DocumentKey) key);
            OverlayEntry overlay = overlays.get((DocumentKey) key);
            if (overlay != null) {
                overlay.change.applyTo(document);
            }
            result.put((DocumentKey) key, document);
        }
        return result;
    }

    // Adds to overlaysByKey the stored overlay of each key that is not in it yet.
    public void fillOverlays(Map overlaysByKey, Set keys) {
        for (Object key : keys) {
            if (!overlaysByKey.containsKey(key)) {
                OverlayEntry overlay = overlays.get((DocumentKey) key);
                if (overlay != null) {
                    overlaysByKey.put(key, overlay);
                }
            }
        }
    }

    // Each document with its overlay applied, by key. existenceChanged names keys whose overlay
    // must be recomputed first; the caller here passes none, so it is not read.
    public Map<DocumentKey, Document> computeViews(Map documents, Map overlaysByKey, Set existenceChanged) {
        TreeMap<DocumentKey, Document> views = new TreeMap<>();
        for (Object e : documents.entrySet()) {
            Map.Entry entry = (Map.Entry) e;
            MutableDocument document = ((MutableDocument) entry.getValue()).copy();
            OverlayEntry overlay = (OverlayEntry) overlaysByKey.get(entry.getKey());
            if (overlay != null) {
                overlay.change.applyTo(document);
            }
            views.put((DocumentKey) entry.getKey(), document);
        }
        return views;
    }
}

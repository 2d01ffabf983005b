package unnamed;

import com.google.firebase.firestore.model.DocumentKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Overlays by document key; saving one for a key replaces the older one. */
public class OverlayStore {
    public final HashMap<DocumentKey, OverlayEntry> overlays = new HashMap<>();

    public void save(OverlayEntry overlay) {
        overlays.put(overlay.change.key, overlay);
    }

    public OverlayEntry get(DocumentKey key) {
        return overlays.get(key);
    }

    /**
     * Overlays of the collection group from batches after sinceBatchId, oldest batch first. Whole
     * batches are taken until at least count overlays are collected.
     */
    public Map getOverlays(int sinceBatchId, int count, String collectionGroup) {
        ArrayList<OverlayEntry> candidates = new ArrayList<>();
        for (OverlayEntry overlay : overlays.values()) {
            if (overlay.overlayBatchId > sinceBatchId
                    && collectionGroup.equals(RemoteDocumentCache.collectionGroupOf(overlay.change.key))) {
                candidates.add(overlay);
            }
        }
        candidates.sort((a, b) -> Integer.compare(a.overlayBatchId, b.overlayBatchId));
        HashMap<DocumentKey, OverlayEntry> result = new HashMap<>();
        int lastBatchId = -1;
        for (OverlayEntry overlay : candidates) {
            if (result.size() >= count && overlay.overlayBatchId != lastBatchId) {
                break;
            }
            result.put(overlay.change.key, overlay);
            lastBatchId = overlay.overlayBatchId;
        }
        return result;
    }
}

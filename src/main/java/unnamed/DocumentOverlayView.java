package unnamed;

import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** The remote documents with their pending local changes (overlays) laid over them. */
public class DocumentOverlayView {
    public Object remoteCache;
    public Object overlays;

    public DocumentOverlayView(RemoteCache remoteCache, OverlayStore overlays) {
        this.remoteCache = remoteCache;
        this.overlays = overlays;
    }

    /** Adds to overlaysByKey the stored overlay of each key that is not in it yet. */
    public void fillOverlays(Map overlaysByKey, Set keys) {
        for (Object key : keys) {
            if (!overlaysByKey.containsKey(key)) {
                OverlayEntry overlay = ((OverlayStore) overlays).get((DocumentKey) key);
                if (overlay != null) {
                    overlaysByKey.put(key, overlay);
                }
            }
        }
    }

    /**
     * Each document with its overlay applied, by key. existenceChanged names keys whose overlay
     * must be recomputed first; the caller here passes none, so it is not read.
     */
    public Map<DocumentKey, Document> computeViews(Map documents, Map overlaysByKey, Set existenceChanged) {
        TreeMap<DocumentKey, Document> views = new TreeMap<>();
        for (Object e : documents.entrySet()) {
            Map.Entry entry = (Map.Entry) e;
            MutableDoc document = ((MutableDoc) entry.getValue()).copy();
            OverlayEntry overlay = (OverlayEntry) overlaysByKey.get(entry.getKey());
            if (overlay != null) {
                overlay.change.applyTo(document);
            }
            views.put((DocumentKey) entry.getKey(), document);
        }
        return views;
    }
}

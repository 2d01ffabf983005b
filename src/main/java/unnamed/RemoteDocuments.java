package unnamed;

import com.google.firebase.firestore.model.DocumentKey;

import java.util.LinkedHashMap;

/**
 * The remote document cache under the name the credential switch uses; a RemoteCache too, so the
 * local store's one cache serves the index backfill.
 */
public class RemoteDocuments extends RemoteCache {
    /** The cached documents for the keys, in key order; an uncached one is an invalid document. */
    public LinkedHashMap<DocumentKey, MutableDocument> getDocuments(DocumentKeySet keys) {
        LinkedHashMap<DocumentKey, MutableDocument> result = new LinkedHashMap<>();
        for (Object key : keys.keys) {
            result.put((DocumentKey) key, get((DocumentKey) key));
        }
        return result;
    }
}

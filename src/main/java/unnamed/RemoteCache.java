package unnamed;

import com.google.firebase.firestore.model.DocumentKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Documents as last read from the server, each with its read time. */
public class RemoteCache {
    public final TreeMap<DocumentKey, MutableDoc> documents = new TreeMap<>();

    /** The collection a document lives in: the second to last segment of its path. */
    public static String collectionGroupOf(DocumentKey key) {
        List<String> segments = key.path.segments;
        return segments.size() < 2 ? "" : segments.get(segments.size() - 2);
    }

    public void add(MutableDoc document) {
        documents.put(document.key, document.copy());
    }

    /** A copy of the cached document, or an invalid one when the key is not cached. */
    public Object get(DocumentKey key) {
        MutableDoc document = documents.get(key);
        return document != null ? document.copy() : MutableDoc.newInvalid(key);
    }

    /** Up to limit documents of the collection group that sort after offset, in offset order. */
    public Map getAll(String collectionGroup, BackfillOffset offset, int limit) {
        ArrayList<MutableDoc> after = new ArrayList<>();
        for (MutableDoc document : documents.values()) {
            if (collectionGroup.equals(collectionGroupOf(document.key))
                    && BackfillOffset.fromDocument(document).compareWith(offset) > 0) {
                after.add(document);
            }
        }
        after.sort((a, b) -> BackfillOffset.fromDocument(a).compareWith(BackfillOffset.fromDocument(b)));
        HashMap<DocumentKey, Object> result = new HashMap<>();
        for (int i = 0; i < after.size() && i < limit; i++) {
            result.put(after.get(i).key, after.get(i).copy());
        }
        return result;
    }
}

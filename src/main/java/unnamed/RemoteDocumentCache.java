/*
 * The documents as last read from the server, each with the time it was read. RemoteCache and
 * RemoteDocuments are this class under other names (subclasses).
 */
package unnamed;

import com.google.firebase.firestore.model.DocumentKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class RemoteDocumentCache {
    public final HashMap<DocumentKey, MutableDocument> documents = new HashMap<>();

    // The collection a document lives in: the second to last segment of its path.
    public static String collectionGroupOf(DocumentKey key) {
        List<String> segments = key.path.segments;
        return segments.size() < 2 ? "" : segments.get(segments.size() - 2);
    }

    // A copy of the cached document, or an invalid one when the key is not cached.
    public MutableDocument get(DocumentKey key) {
        MutableDocument document = documents.get(key);
        return document != null ? document.copy() : MutableDocument.newInvalid(key);
    }

    public void add(MutableDocument document, SnapshotVersion readTime) {
        Diagnostics.hardAssert(!readTime.equals(SnapshotVersion.NONE), "Cannot add document to the RemoteDocumentCache with a read time of zero");
        MutableDocument stored = document.copy();
        stored.readTime = readTime;
        documents.put(document.key, stored);
    }

    public HashMap<DocumentKey, MutableDocument> getAll(HashSet keys) {
        HashMap<DocumentKey, MutableDocument> result = new HashMap<>();
        for (Object key : keys) {
            result.put((DocumentKey) key, get((DocumentKey) key));
        }
        return result;
    }

    // Up to limit documents of the collection group that sort after offset, in offset order.
    public HashMap<DocumentKey, MutableDocument> getAll(String collectionGroup, BackfillOffset offset, int limit) {
        ArrayList<MutableDocument> after = new ArrayList<>();
        for (MutableDocument document : documents.values()) {
            if (collectionGroup.equals(collectionGroupOf(document.key))
                    && BackfillOffset.fromDocument(document).compareWith(offset) > 0) {
                after.add(document);
            }
        }
        after.sort((a, b) -> BackfillOffset.fromDocument(a).compareWith(BackfillOffset.fromDocument(b)));
        HashMap<DocumentKey, MutableDocument> result = new HashMap<>();
        for (int i = 0; i < after.size() && i < limit; i++) {
            result.put(after.get(i).key, after.get(i).copy());
        }
        return result;
    }

    public void removeAll(List keys) {
        for (Object key : keys) {
            documents.remove(key);
        }
    }
}

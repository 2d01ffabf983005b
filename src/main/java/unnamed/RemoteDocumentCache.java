/*
 * The documents as last read from the server, with the time each was read.
 */
package unnamed;

import com.google.firebase.firestore.model.DocumentKey;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class RemoteDocumentCache {
    public final HashMap<DocumentKey, MutableDocument> documents = new HashMap<>();
    public final HashMap<DocumentKey, SnapshotVersion> readTimes = new HashMap<>();

    // A copy of the cached document, or an invalid one when the key is not cached.
    public MutableDocument get(DocumentKey key) {
        MutableDocument document = documents.get(key);
        return document != null ? document.copy() : new MutableDocument(key, SnapshotVersion.NONE, null);
    }

    public void add(MutableDocument document, SnapshotVersion readTime) {
        Diagnostics.hardAssert(!readTime.equals(SnapshotVersion.NONE), "Cannot add document to the RemoteDocumentCache with a read time of zero");
        documents.put(document.key, document.copy());
        readTimes.put(document.key, readTime);
    }

    public HashMap<DocumentKey, MutableDocument> getAll(HashSet keys) {
        HashMap<DocumentKey, MutableDocument> result = new HashMap<>();
        for (Object key : keys) {
            result.put((DocumentKey) key, get((DocumentKey) key));
        }
        return result;
    }

    public void removeAll(List keys) {
        for (Object key : keys) {
            documents.remove(key);
            readTimes.remove(key);
        }
    }
}

package unnamed;

import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * The index manager: the collection groups to index, how far each one's backfill got, and the
 * indexed documents. The next group is the one updated longest ago.
 */
public class IndexRegistry {
    public final HashMap<String, BackfillOffset> offsets = new HashMap<>();
    public final HashMap<String, Long> updateOrder = new HashMap<>();
    public final TreeMap<DocumentKey, Document> entries = new TreeMap<>();
    public long sequence;

    /** Adds a collection group to index from the start. */
    public void addCollectionGroup(String collectionGroup) {
        offsets.put(collectionGroup, BackfillOffset.NONE);
        updateOrder.put(collectionGroup, sequence++);
    }

    public String nextCollectionGroup() {
        String next = null;
        for (Map.Entry<String, Long> entry : updateOrder.entrySet()) {
            if (next == null || entry.getValue() < updateOrder.get(next)) {
                next = entry.getKey();
            }
        }
        return next;
    }

    public BackfillOffset minOffset(String collectionGroup) {
        BackfillOffset offset = offsets.get(collectionGroup);
        return offset != null ? offset : BackfillOffset.NONE;
    }

    /** Writes the index entries of the documents. */
    public void updateEntries(SortedDocumentMap documents) {
        Iterator iterator = documents.iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            entries.put((DocumentKey) entry.getKey(), (Document) entry.getValue());
        }
    }

    /** Records the group's new offset; the group becomes the most recently updated. */
    public void updateCollectionGroup(String collectionGroup, BackfillOffset offset) {
        offsets.put(collectionGroup, offset);
        updateOrder.put(collectionGroup, sequence++);
    }
}

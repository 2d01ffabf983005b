/*
 * Copies a key-to-document map into a TreeMap, so iteration yields Map.Entry pairs in DocumentKey
 * order and size gives the entry count.
 */
package unnamed;

import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/** Documents sorted by key; iterates Map.Entry of key to Document. */
public class SortedDocumentMap {
    public final TreeMap<DocumentKey, Document> documents;

    public SortedDocumentMap(Map<DocumentKey, Document> documents) {
        // This copies the entries at construction, so later puts or removes on the passed map do
        // not show here.
        this.documents = new TreeMap<>(documents);
    }

    public Iterator iterator() {
        return documents.entrySet().iterator();
    }

    public int size() {
        return documents.size();
    }
}

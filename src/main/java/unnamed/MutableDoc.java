package unnamed;

import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A document as the index backfill sees it: key, read time and data. Null data means the document
 * is invalid (missing or not known).
 */
public final class MutableDoc implements Document {
    public final DocumentKey key;
    public SnapshotTime readTime;
    public Map<String, Object> data;

    public MutableDoc(DocumentKey key, SnapshotTime readTime, Map<String, Object> data) {
        this.key = key;
        this.readTime = readTime;
        this.data = data;
    }

    public static MutableDoc newInvalid(DocumentKey key) {
        return new MutableDoc(key, SnapshotTime.NONE, null);
    }

    public boolean isValid() {
        return data != null;
    }

    public MutableDoc copy() {
        return new MutableDoc(key, readTime, data == null ? null : new LinkedHashMap<>(data));
    }
}

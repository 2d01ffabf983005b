package unnamed;

import com.google.firebase.firestore.model.DocumentKey;

/**
 * The Firestore mutation under the name the write path uses. It is a WriteEntry too, so the
 * batches it writes are read back as WriteEntry when the user changes.
 */
public class WriteOperation extends WriteEntry {
    public WriteOperation(DocumentKey key, Object value) {
        super(key, value);
    }
}

/*
 * The cached Firestore document under the name the index backfill uses: MutableDocument (a
 * subclass).
 */
package unnamed;

import com.google.firebase.firestore.model.DocumentKey;

public class MutableDoc extends MutableDocument {
    public MutableDoc(DocumentKey key, SnapshotVersion version, Object value) {
        super(key, version, value);
    }
}

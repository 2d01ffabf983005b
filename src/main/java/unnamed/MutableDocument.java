/*
 * A cached Firestore document: its key, the version it is known at and its contents. A document
 * at version NONE is not known yet (invalid).
 */
package unnamed;

import com.google.firebase.firestore.model.DocumentKey;

public final class MutableDocument {
    public final DocumentKey key;
    public SnapshotVersion version;
    public Object value;

    public MutableDocument(DocumentKey key, SnapshotVersion version, Object value) {
        this.key = key;
        this.version = version;
        this.value = value;
    }

    public boolean isValidDocument() {
        return !version.equals(SnapshotVersion.NONE);
    }

    public MutableDocument copy() {
        return new MutableDocument(key, version, value);
    }
}

/*
 * A cached Firestore document: its key, the version it is known at, the time it was read and its
 * contents. A document at version NONE is not known yet (invalid). MutableDoc is this class under
 * the name the index backfill uses (a subclass).
 */
package unnamed;

import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;

public class MutableDocument implements Document {
    public final DocumentKey key;
    public SnapshotVersion version;
    public SnapshotVersion readTime = SnapshotVersion.NONE;
    public Object value;

    public MutableDocument(DocumentKey key, SnapshotVersion version, Object value) {
        this.key = key;
        this.version = version;
        this.value = value;
    }

    public static MutableDocument newInvalid(DocumentKey key) {
        return new MutableDocument(key, SnapshotVersion.NONE, null);
    }

    public boolean isValidDocument() {
        return !version.equals(SnapshotVersion.NONE);
    }

    public MutableDocument copy() {
        MutableDocument copy = new MutableDocument(key, version, value);
        copy.readTime = readTime;
        return copy;
    }
}

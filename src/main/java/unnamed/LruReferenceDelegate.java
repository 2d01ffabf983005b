/*
 * Decides which documents garbage collection may remove: pinned documents (held in memory by a
 * query or a pending write) stay.
 */
package unnamed;

import com.google.firebase.firestore.model.DocumentKey;

import java.util.HashSet;

public final class LruReferenceDelegate {
    public final SqlitePersistence persistence;
    public final HashSet<DocumentKey> pins = new HashSet<>();

    public LruReferenceDelegate(SqlitePersistence persistence) {
        this.persistence = persistence;
    }

    public boolean isPinned(DocumentKey key) {
        return pins.contains(key);
    }
}

/*
 * For each orphaned document path row: unless the document is pinned, counts it, keeps its key
 * and drops its sentinel row. The last path seen is kept so the next page starts after it.
 */
package unnamed;

import android.database.Cursor;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ResourcePath;

import java.util.ArrayList;

public final class DocumentRowConsumer implements ValueConsumer {
    public final LruReferenceDelegate delegate;
    public final int[] removed;
    public final ArrayList keys;
    public final ResourcePath[] lastPath;

    public DocumentRowConsumer(LruReferenceDelegate delegate, int[] removed, ArrayList keys, ResourcePath[] lastPath) {
        this.delegate = delegate;
        this.removed = removed;
        this.keys = keys;
        this.lastPath = lastPath;
    }

    @Override
    public void accept(Object row) {
        String encoded = ((Cursor) row).getString(0);
        ResourcePath path = PathEncoder.decode(encoded);
        DocumentKey key = new DocumentKey(path);
        if (!delegate.isPinned(key)) {
            removed[0]++;
            keys.add(key);
            delegate.persistence.execute("DELETE FROM target_documents WHERE path = ? AND target_id = 0", encoded);
        }
        lastPath[0] = path;
    }
}

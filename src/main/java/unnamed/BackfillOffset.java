package unnamed;

import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;

/**
 * How far the index backfill of a collection group got: ordered by read time, then document key,
 * then largest batch id. NONE is before every document.
 */
public final class BackfillOffset {
    public static final BackfillOffset NONE = new BackfillOffset(SnapshotVersion.NONE, DocumentKey.fromPathString(""), -1);

    public final SnapshotTime readTime;
    public final DocumentKey documentKey;
    public final int largestBatchId;

    public BackfillOffset(SnapshotTime readTime, DocumentKey documentKey, int largestBatchId) {
        this.readTime = readTime;
        this.documentKey = documentKey;
        this.largestBatchId = largestBatchId;
    }

    /** The offset right at the document: its read time and key, with no batch. */
    public static BackfillOffset fromDocument(Document document) {
        MutableDocument doc = (MutableDocument) document;
        return new BackfillOffset(doc.readTime, doc.key, -1);
    }

    public int compareWith(BackfillOffset other) {
        int c = readTime.compareWith(other.readTime);
        if (c == 0) {
            c = documentKey.compareTo(other.documentKey);
        }
        if (c == 0) {
            c = Integer.compare(largestBatchId, other.largestBatchId);
        }
        return c;
    }

    @Override
    public String toString() {
        return "BackfillOffset(readTime=" + readTime + ", key=" + documentKey + ", largestBatchId=" + largestBatchId + ")";
    }
}

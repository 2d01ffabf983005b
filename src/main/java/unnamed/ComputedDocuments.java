package unnamed;

import java.util.Map;

/** Documents with their overlays applied, and the largest overlay batch id that went in. */
public class ComputedDocuments {
    public final SortedDocumentMap documents;
    public final int batchId;

    public ComputedDocuments(int batchId, SortedDocumentMap documents) {
        this.batchId = batchId;
        this.documents = documents;
    }

    public static ComputedDocuments of(int largestBatchId, Map views) {
        return new ComputedDocuments(largestBatchId, new SortedDocumentMap(views));
    }
}

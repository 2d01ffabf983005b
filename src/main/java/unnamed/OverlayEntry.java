package unnamed;

/** The latest pending change of one document and the batch it came from. */
public class OverlayEntry {
    public final int overlayBatchId;
    public final DocumentChange change;

    public OverlayEntry(int overlayBatchId, DocumentChange change) {
        this.overlayBatchId = overlayBatchId;
        this.change = change;
    }
}

/*
 * The local documents view under the name the index backfill uses: LocalDocumentsView (a
 * subclass), with its remote documents also in remoteCache.
 */
package unnamed;

public class DocumentOverlayView extends LocalDocumentsView {
    public Object remoteCache;

    public DocumentOverlayView(RemoteDocumentCache remoteDocuments, MutationQueue mutationQueue) {
        super(remoteDocuments, mutationQueue);
        this.remoteCache = remoteDocuments;
    }
}

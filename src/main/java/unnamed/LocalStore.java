/*
 * The Firestore local store: the caches a client keeps on the device, each held in a field and
 * cast where it is used. UserLocalStore and LocalCache are this store under other names (subclasses;
 * LocalCache is the fullest, and FirestoreClient.g holds one).
 */
package unnamed;

public class LocalStore {
    public Object targetDataById;
    public Object mutationQueue;
    public Object remoteDocuments;
    public Object referenceTracker;
    public Object localDocuments;
    public Object bundleCache;
    // The index manager and the document view the index backfill works on (the same view as
    // localDocuments).
    public Object indexRegistry;
    public Object documentsView;
}

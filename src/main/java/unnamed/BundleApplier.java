/*
 * Collects a bundle's documents and named queries as they are read, counting progress, and saves
 * them to the local store at the end.
 */
package unnamed;

import com.google.firebase.firestore.LoadBundleTaskProgress;
import com.google.firebase.firestore.bundle.BundleMetadata;
import com.google.firebase.firestore.model.DocumentKey;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

public class BundleApplier {
    public final LocalCache store;
    public final BundleMetadata metadata;
    public final LinkedHashMap<DocumentKey, Object> documents = new LinkedHashMap<>();
    public final ArrayList<NamedQuery> queries = new ArrayList<>();
    public long bytesLoaded;

    public BundleApplier(LocalCache store, BundleMetadata metadata) {
        this.store = store;
        this.metadata = metadata;
    }

    /** Takes one element; a document gives a new progress snapshot, a named query none. */
    public LoadBundleTaskProgress apply(BundleEntry entry, long bytes) {
        bytesLoaded += bytes;
        if (entry instanceof NamedQuery) {
            queries.add((NamedQuery) entry);
            return null;
        }
        if (entry instanceof BundledDocument) {
            documents.put(((BundledDocument) entry).key, ((BundledDocument) entry).value);
            return new LoadBundleTaskProgress(documents.size(), metadata.d, bytesLoaded, metadata.e, LoadBundleTaskProgress.TaskState.RUNNING);
        }
        throw new IllegalArgumentException("Unexpected bundle element " + entry);
    }

    /** Saves the documents at the bundle's version and the named queries; returns the documents as the user now sees them. */
    public Map finish() {
        RemoteDocumentCache remote = (RemoteDocumentCache) store.remoteDocuments;
        BundleCache cache = (BundleCache) store.bundleCache;
        store.persistence.runInTransaction("Apply bundle documents", () -> {
            for (Map.Entry<DocumentKey, Object> document : documents.entrySet()) {
                remote.add(new MutableDocument(document.getKey(), metadata.c, document.getValue()), metadata.c);
            }
            for (NamedQuery query : queries) {
                cache.saveNamedQuery(query);
            }
        });
        return ((LocalDocumentsView) store.localDocuments).getDocuments(new HashSet<>(documents.keySet()));
    }
}

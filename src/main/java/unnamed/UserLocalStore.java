/*
 * The Firestore local store as the credential switch sees it: its persistence in queue, the current
 * user's mutation queue and local view, and the field indexes the client configured.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class UserLocalStore extends LocalStore {
    public Persistence queue;
    public Credential user;
    // Each user keeps their own mutation queue, local view (with its overlays) and index manager;
    // setUser swaps to them.
    public HashMap<Credential, UserMutationQueue> queuesByUser = new HashMap<>();
    public HashMap<Credential, DocumentOverlayView> viewsByUser = new HashMap<>();
    public HashMap<Credential, IndexRegistry> indexesByUser = new HashMap<>();
    // Field indexes, and whether the current user's index manager was started.
    public ArrayList<Object> fieldIndexes = new ArrayList<>();
    public boolean indexManagerStarted;

    public UserLocalStore(Persistence persistence, Credential user) {
        this.queue = persistence;
        this.remoteDocuments = new RemoteDocuments();
        this.bundleCache = new BundleCache();
        setUser(user);
    }

    /** Switches to the user's own mutation queue, local view and index manager; the queue and index manager are not started yet. */
    public void setUser(Credential user) {
        this.user = user;
        UserMutationQueue userQueue = queuesByUser.computeIfAbsent(user, u -> new UserMutationQueue());
        mutationQueue = userQueue;
        // One view serves the write paths (localDocuments) and the index backfill (documentsView).
        localDocuments = documentsView = viewsByUser.computeIfAbsent(user, u -> new DocumentOverlayView((RemoteDocumentCache) remoteDocuments, userQueue));
        indexRegistry = indexesByUser.computeIfAbsent(user, u -> new IndexRegistry());
        indexManagerStarted = false;
    }
}

/*
 * The Firestore sync engine: the signed-in user, the waiters for pending writes, the local store
 * and the remote streams. SyncCoordinator is the same engine under another name (a subclass, the
 * type FirestoreClient.i holds).
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.core.view.QuerySpec;
import com.google.firebase.firestore.EventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SyncManager {
    public Credential currentUser;
    // Waiters of waitForPendingWrites, by the batch id they wait for.
    public HashMap<Integer, List<TaskCompletionSource>> pendingWriteCallbacks = new HashMap<>();
    public LocalCache localStore;
    public StreamController streams;
    // Receives every set of changed documents as new snapshots.
    public EventListener<Map> callback;

    public SyncManager(LocalCache localStore, StreamController streams, Credential currentUser) {
        this.localStore = localStore;
        this.streams = streams;
        this.currentUser = currentUser;
    }

    /** Emits the changed documents (key to document) to the callback; an empty change emits nothing. */
    public void applyChanges(Map changes, Object remoteEvent) {
        if (callback != null && !changes.isEmpty()) {
            callback.onEvent(changes, null);
        }
    }

    // Realtime Database sync tree side: the service that runs server listens (a ListenService),
    // and the tag of each tagged query, both ways.
    public Object listenProvider;
    public final HashMap<QuerySpec, Long> queryToTag = new HashMap<>();
    public final HashMap<Long, QuerySpec> tagToQuery = new HashMap<>();

    /** The query the server listens for: a query that reads all data is listened for as the plain query at its path. */
    public static QuerySpec queryForListening(QuerySpec query) {
        return query.loadsAllData() && !query.isDefault() ? QuerySpec.defaultQueryAtPath(query.getPath()) : query;
    }

    /** Drops the query's tag mapping both ways; returns the tag, or null when it had none. */
    public Long removeTags(QuerySpec query) {
        Long tag = queryToTag.remove(query);
        if (tag != null) {
            tagToQuery.remove(tag);
        }
        return tag;
    }
}

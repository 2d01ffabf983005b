package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The Firestore sync engine under the name the write and bundle paths use. */
public class SyncCoordinator extends SyncManager {
    // Write completions by user, then by batch id.
    public HashMap<Credential, Map<Integer, Object>> userCallbacks = new HashMap<>();
    // The remote store, the same object as streams.
    public StreamController remote;

    public SyncCoordinator(LocalCache localStore, StreamController streams, Credential currentUser) {
        super(localStore, streams, currentUser);
        this.remote = streams;
    }

    /** Asserts that the callback is set before the named method goes on. */
    public void checkState(String method) {
        Logging.check(callback != null, "Trying to call " + method + " before setting callback");
    }

    public void emitChanges(Map changes, Object remoteEvent) {
        applyChanges(changes, remoteEvent);
    }
}

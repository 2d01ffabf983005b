/*
 * Talks to the Firestore backend: encodes writes with serializer, calls it over channel and
 * handles the answers on workerQueue.
 */
package unnamed;

import com.google.firebase.firestore.util.AsyncQueue;

public final class Datastore {
    public final RemoteSerializer serializer;
    public final FirestoreChannel channel;
    public final AsyncQueue workerQueue;

    public Datastore(RemoteSerializer serializer, FirestoreChannel channel, AsyncQueue workerQueue) {
        this.serializer = serializer;
        this.channel = channel;
        this.workerQueue = workerQueue;
    }
}

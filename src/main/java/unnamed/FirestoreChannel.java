/*
 * The connection to the backend: callProvider opens calls, asyncQueue runs their results.
 */
package unnamed;

import com.google.firebase.firestore.util.AsyncQueue;

public final class FirestoreChannel {
    public final DependencyHolder callProvider;
    public final AsyncQueue asyncQueue;

    public FirestoreChannel(DependencyHolder callProvider, AsyncQueue asyncQueue) {
        this.callProvider = callProvider;
        this.asyncQueue = asyncQueue;
    }
}

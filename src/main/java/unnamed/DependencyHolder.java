/*
 * Holds what others depend on, in two roles: a component container (get by class), and the call
 * provider of a FirestoreChannel (the pending channel task, its queue and the call options).
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.util.AsyncQueue;

import java.util.HashMap;

public final class DependencyHolder {
    public final HashMap<Class, Object> components = new HashMap<>();
    // Task of the RpcChannel, once it is open.
    public Task pendingTask;
    // AsyncQueue the channel task's continuations run on.
    public AsyncQueue asyncQueue;
    // RpcCallOptions for each new call.
    public RpcCallOptions callOptions;

    public Object get(Class type) {
        return components.get(type);
    }
}

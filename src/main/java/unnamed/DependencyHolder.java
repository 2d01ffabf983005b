/*
 * Holds what others depend on, in two roles: a component container (get by class), and the call
 * provider of a FirestoreChannel (the pending channel task, its queue and the call options).
 */
package unnamed;

import java.util.HashMap;

public final class DependencyHolder {
    public final HashMap<Class, Object> components = new HashMap<>();
    // Task of the RpcChannel, once it is open.
    public Object pendingTask;
    // AsyncQueue the channel task's continuations run on.
    public Object asyncQueue;
    // RpcCallOptions for each new call.
    public Object callOptions;

    public Object get(Class type) {
        return components.get(type);
    }
}

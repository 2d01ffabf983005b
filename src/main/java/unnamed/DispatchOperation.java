/*
 * One event a dispatcher delivers to a load listener.
 */
package unnamed;

public interface DispatchOperation {
    void dispatch(CallbackDispatcher source, LoadCallbacks.Listener listener);
}

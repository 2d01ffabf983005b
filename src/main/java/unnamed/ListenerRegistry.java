/*
 * A registry of listeners; Event is what it runs for each listener.
 */
package unnamed;

public final class ListenerRegistry {
    // An event run once for every registered listener.
    public interface Event {
        void invoke(Object listener);
    }
}

/*
 * Runs for a listener once an iteration over pending events finished, with the flags of the events
 * that happened.
 */
package unnamed;

public interface ListenerIterationEvent {
    void onIterationFinished(Object listener, FlagSet flags);
}

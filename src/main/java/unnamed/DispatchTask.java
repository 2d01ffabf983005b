/*
 * Forwards event to the dispatcher's listener as read when run, so a listener set or cleared after
 * construction decides delivery.
 */
package unnamed;

/** A renderer event on its way to the dispatcher's listener. Kind 2 delivers it. */
public class DispatchTask implements Runnable {
    public final RendererEventDispatcher dispatcher;
    public final Listener event;
    public final int kind;

    public DispatchTask(RendererEventDispatcher dispatcher, Listener event, int kind) {
        this.dispatcher = dispatcher;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                // With no listener set, the event is dropped.
                if (dispatcher.listener != null) {
                    dispatcher.listener.onRendererEvent(event);
                }
                return;
            // Other kinds fail only when run, not at construction.
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}

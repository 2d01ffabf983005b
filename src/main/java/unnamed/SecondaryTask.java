/*
 * Bundles a dispatcher, an event and a kind so the listener call runs later on whichever thread
 * executes it.
 */
package unnamed;

/** A secondary-channel event on its way to the dispatcher's listener. Kind 2 delivers it. */
public class SecondaryTask implements Runnable {
    public final SecondaryDispatcher dispatcher;
    public final SecondaryEvent event;
    public final int kind;

    public SecondaryTask(SecondaryDispatcher dispatcher, SecondaryEvent event, int kind) {
        this.dispatcher = dispatcher;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                // A dispatcher without a listener drops the event quietly instead of failing.
                if (dispatcher.listener != null) {
                    dispatcher.listener.onRendererEvent(event);
                }
                return;
            // Any kind other than 2 fails when run, not when the task is built.
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}

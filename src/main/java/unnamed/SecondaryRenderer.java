package unnamed;

/** A renderer of the secondary channel, reporting through its event dispatcher. */
public class SecondaryRenderer {
    public final SecondaryDispatcher eventDispatcher;

    public SecondaryRenderer(SecondaryDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}

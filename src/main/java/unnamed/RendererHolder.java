package unnamed;

/** Holds the renderer (a VideoRenderer or a SecondaryRenderer) that owns an event. */
public class RendererHolder {
    public final Object owner;

    public RendererHolder(Object owner) {
        this.owner = owner;
    }
}

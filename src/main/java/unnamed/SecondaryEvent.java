package unnamed;

/** An event of the secondary channel: a code and its payload. */
public class SecondaryEvent {
    public final int code;
    public final Object payload;

    public SecondaryEvent(int code, Object payload) {
        this.code = code;
        this.payload = payload;
    }
}

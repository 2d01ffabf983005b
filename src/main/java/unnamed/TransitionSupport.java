package unnamed;

/** The fragment transition implementation of this platform. */
public final class TransitionSupport {
    public static final TransitionImpl impl = new TransitionImpl();

    private TransitionSupport() {
    }
}

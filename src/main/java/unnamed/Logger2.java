package unnamed;

/** Failed checks: fail throws, so the code after a failed check never runs. */
public final class Logger2 {
    private Logger2() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}

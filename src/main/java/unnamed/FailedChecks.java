package unnamed;

/**
 * Failed checks: Checks under another name (a subclass), plus fail, which throws, so the
 * code after a failed check never runs.
 */
public final class FailedChecks extends Checks {
    private FailedChecks() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}

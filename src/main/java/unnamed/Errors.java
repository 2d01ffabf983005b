package unnamed;

/** Throw helpers. */
public final class Errors {
    private Errors() {
    }

    /** A value that is not what the caller needs: message then the value. */
    public static void raise(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    /** A when over a closed set of types met a type it does not list. */
    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}

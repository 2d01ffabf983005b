package unnamed;

/** Builds the errors given to load listeners. */
public final class ErrorFactory {
    private ErrorFactory() {
    }

    public static Exception create(String message, Throwable cause) {
        return new Exception(message, cause);
    }
}

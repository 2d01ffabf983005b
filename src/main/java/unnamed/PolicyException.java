package unnamed;

/** A fragment StrictMode policy violation. */
public class PolicyException extends RuntimeException {
    public PolicyException(String message) {
        super(message);
    }
}

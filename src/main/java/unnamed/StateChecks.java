/*
 * Precondition helpers: Checks under another name, plus fail for a state that must not be reached.
 */
package unnamed;

public final class StateChecks extends Checks {
    /** Always throws IllegalStateException. */
    public static void fail() {
        throw new IllegalStateException();
    }
}

/*
 * The Firestore logger and hard assert: Diagnostics under another name (a subclass), plus check.
 */
package unnamed;

public class Logging extends Diagnostics {
    /** Throws when the condition is false. */
    public static void check(boolean condition, String message) {
        hardAssert(condition, "%s", message);
    }
}

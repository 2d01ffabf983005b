/*
 * The Firestore logger (level 1 debug, 2 warn) and internal assertions. Logging is this class
 * under another name (a subclass).
 */
package unnamed;

import android.util.Log;

public class Diagnostics {
    // Messages below this level are dropped; warnings only by default.
    public static int level = 2;

    public static void log(int level, String tag, String format, Object... args) {
        if (level >= Diagnostics.level) {
            Log.println(level == 1 ? Log.DEBUG : Log.WARN, tag, String.format(format, args));
        }
    }

    public static boolean isDebugEnabled() {
        return level <= 1;
    }

    // Throws with the formatted message when the condition does not hold.
    public static void hardAssert(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
        }
    }
}

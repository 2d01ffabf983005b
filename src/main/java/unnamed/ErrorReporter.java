package unnamed;

import android.util.Log;

/** Reports unexpected errors: logs each and counts them. */
public final class ErrorReporter {
    public static int reported;

    private ErrorReporter() {
    }

    public static synchronized void report(Throwable error) {
        reported++;
        Log.e("ErrorReporter", "Unexpected error", error);
    }
}

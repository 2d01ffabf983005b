package unnamed;

import android.util.Log;

/** Reports unexpected errors: logs each. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        Log.e("ErrorReporter", "Unexpected error", error);
    }
}

package unnamed;

import android.util.Log;

/** Logs a caught exception and lets the caller go on. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(Exception e) {
        Log.e("ErrorLogger", String.valueOf(e.getMessage()), e);
    }
}

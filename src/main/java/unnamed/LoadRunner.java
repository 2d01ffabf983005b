package unnamed;

import java.io.IOException;

/** Runs media loads. */
public final class LoadRunner {
    private LoadRunner() {
    }

    /** One load: the IO errors it met so far, the last one kept. */
    public static class Task {
        public int errorCount;
        public IOException lastError;

        /** Counts the task's IO error and reports it to the listener. */
        public static void reportError(Task task, LoadCallbacks.Listener listener, IOException error) {
            task.errorCount++;
            task.lastError = error;
            listener.onLoadError(error);
        }
    }
}

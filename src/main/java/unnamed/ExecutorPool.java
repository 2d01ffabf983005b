/*
 * Shared executors; direct runs each task at once on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorPool {
    public static final Executor direct = Runnable::run;
}

package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

/** Starts work and returns its gms Task. */
public interface TaskCallable extends Callable<Task> {
}

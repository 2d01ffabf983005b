package unnamed;

import java.util.concurrent.Callable;

/** Starts work and returns its gms Task. */
public interface TaskCallable extends Callable {
}

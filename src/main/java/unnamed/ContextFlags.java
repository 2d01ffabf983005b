package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Once-only setup: the first check records its ContextInfo and sets initialized; every check
 * returns the info recorded by the first one.
 */
public final class ContextFlags {
    public static final AtomicBoolean initialized = new AtomicBoolean();
    public static volatile ContextInfo info;

    private ContextFlags() {
    }

    public static Object check(ContextInfo candidate) {
        synchronized (initialized) {
            if (initialized.compareAndSet(false, true)) {
                info = candidate;
            }
            return info;
        }
    }
}

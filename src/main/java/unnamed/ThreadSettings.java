package unnamed;

import android.os.StrictMode;

/** What a thread factory applies to each thread before its task runs: the priority and, if any, a StrictMode policy. */
public class ThreadSettings {
    public final int priority;
    public final StrictMode.ThreadPolicy policy;

    public ThreadSettings(int priority, StrictMode.ThreadPolicy policy) {
        this.priority = priority;
        this.policy = policy;
    }
}

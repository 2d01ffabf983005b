// Stand-in for the Android datatransport runtime's com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    /** Work run while the guard is held. */
    interface CriticalSection<T> {
        T execute();
    }
}

// Stand-in for Firebase Realtime Database's com.google.firebase.database.core.DatabaseConfig.
package com.google.firebase.database.core;

import com.google.firebase.database.logging.LogWrapper;

/** Database settings: the target events are raised on (b), and a logger per component (b(String)). */
public class DatabaseConfig {
    public final Object b;

    public DatabaseConfig(Object eventTarget) {
        this.b = eventTarget;
    }

    public LogWrapper b(String component) {
        return new LogWrapper(component);
    }
}

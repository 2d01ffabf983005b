// Stand-in for Firebase Realtime Database's com.google.firebase.database.logging.LogWrapper.
package com.google.firebase.database.logging;

/** A logger for one component of the database client. */
public final class LogWrapper {
    public final String component;

    public LogWrapper(String component) {
        this.component = component;
    }
}

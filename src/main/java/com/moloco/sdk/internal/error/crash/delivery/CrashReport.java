/*
 * One crash's report: its id (the key it is kept under until delivered) and the stack trace.
 */
package com.moloco.sdk.internal.error.crash.delivery;

public final class CrashReport {
    public final String id;
    public final String stackTrace;

    public CrashReport(String id, String stackTrace) {
        this.id = id;
        this.stackTrace = stackTrace;
    }
}

/*
 * One crash's report: its id (the key it is kept under until delivered), the stack trace and when
 * it happened.
 */
package com.moloco.sdk.internal.error.crash.delivery;

public final class CrashReport {
    public final String id;
    public final String stackTrace;
    public final long timestampMs;

    public CrashReport(String id, String stackTrace, long timestampMs) {
        this.id = id;
        this.stackTrace = stackTrace;
        this.timestampMs = timestampMs;
    }
}

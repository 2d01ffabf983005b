// Stand-in for the Moloco SDK's com.moloco.sdk.internal.error.crash.model.CrashReportModel.
package com.moloco.sdk.internal.error.crash.model;

public class CrashReportModel {
    public final String id;
    public final String stackTrace;
    public final long sentAtMs;

    public CrashReportModel(String id, String stackTrace, long sentAtMs) {
        this.id = id;
        this.stackTrace = stackTrace;
        this.sentAtMs = sentAtMs;
    }
}

// Stand-in for the Moloco SDK's com.moloco.sdk.internal.error.crash.CrashReporter.
package com.moloco.sdk.internal.error.crash;

import com.moloco.sdk.internal.error.crash.delivery.CrashReport;
import java.util.ArrayList;
import java.util.List;

public class CrashReporter {
    // Reports received, with their labels.
    public final List<CrashReport> reports = new ArrayList<>();
    public final List<String> labels = new ArrayList<>();

    public void report(CrashReport report, String label) {
        reports.add(report);
        labels.add(label);
    }
}

/*
 * Adapts a two-argument function call to CrashReporter.report: the arguments are cast to
 * CrashReport and String, forwarded to the receiver, and Unit is returned. The switch has only a
 * default branch, so every classId behaves the same.
 */
package com.moloco.sdk.internal.error.crash.delivery;

import com.moloco.sdk.internal.error.crash.CrashReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CrashEventAdapter extends FunctionReferenceImpl implements Function2 {
    // Selects which referenced member this instance invokes.
    public final int classId;

    private Unit invoke(CrashReport crashReport, String label) {
        int i = this.classId;
        switch (i) {
            default:
                ((CrashReporter) this.receiver).report(crashReport, label);
                return Unit.INSTANCE;
        }
    }

    public CrashEventAdapter(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2);
        this.classId = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments of other types fail these casts with ClassCastException before report runs.
        return invoke((CrashReport) obj, (String) obj2);
    }
}

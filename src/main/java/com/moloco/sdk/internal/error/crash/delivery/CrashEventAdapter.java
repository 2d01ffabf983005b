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
        switch (this.classId) {
            default:
                ((CrashReporter) this.receiver).report(crashReport, label);
                return Unit.INSTANCE;
        }
    }

    public CrashEventAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int classId) {
        super(arity, receiver, owner, name, signature, flags);
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object crashReport, Object label) {
        // Arguments of other types fail these casts with ClassCastException before report runs.
        return invoke((CrashReport) crashReport, (String) label);
    }
}

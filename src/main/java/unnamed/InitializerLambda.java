/*
 * Initializers for lazy values, picked by kind. Kind 15 builds the FrameworkOpenHelper of a
 * LazyDatabaseHelper from its settings and applies its write-ahead logging flag.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class InitializerLambda implements Function0<Object> {
    public final Object target;
    public final int kind;

    public InitializerLambda(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 15: {
                LazyDatabaseHelper helper = (LazyDatabaseHelper) target;
                FrameworkOpenHelper openHelper = new FrameworkOpenHelper(helper.context, helper.name, helper.callback, helper.noBackupDir, helper.allowDataLossOnRecovery);
                openHelper.setWriteAheadLoggingEnabled(helper.writeAheadLogging);
                return openHelper;
            }
            default:
                throw new IllegalStateException("Unknown initializer kind " + kind);
        }
    }
}

/*
 * Routes a dialog's dismissal to one of three static handlers, picked by the kind given at
 * construction, passing the captured target cast to that handler's type together with the dialog.
 */
package unnamed;

import android.content.DialogInterface;

/** Forwards a dialog dismissal to one of several handlers, chosen by {@code kind}. */
public final class DismissDispatcher implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Only 0 and 1 pick specific handlers; every other kind reaches the default branch, whose
        // cast needs a matching target.
        switch (this.kind) {
            case 0:
                com.applovin.impl.adview.a.r((com.applovin.impl.adview.a) this.target, dialog);
                return;
            case 1:
                com.vungle.ads.internal.presenter.b0.a((com.vungle.ads.internal.presenter.b0) this.target, dialog);
                return;
            default:
                com.applovin.impl.l.c((com.applovin.impl.l) this.target, dialog);
                return;
        }
    }
}

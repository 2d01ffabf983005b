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

    public DismissDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        int i = this.kind;
        Object obj = this.target;
        // Only 0 and 1 pick specific handlers; every other kind reaches the default branch, whose
        // cast needs a matching target.
        switch (i) {
            case 0:
                com.applovin.impl.adview.a.r((com.applovin.impl.adview.a) obj, dialog);
                return;
            case 1:
                com.vungle.ads.internal.presenter.b0.a((com.vungle.ads.internal.presenter.b0) obj, dialog);
                return;
            default:
                com.applovin.impl.l.c((com.applovin.impl.l) obj, dialog);
                return;
        }
    }
}

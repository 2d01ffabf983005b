// Stand-in for the Vungle SDK's com.vungle.ads.internal.presenter.b0.
package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

public class b0 {
    /** The last dialog whose dismissal was handed to this object. */
    public DialogInterface dismissedDialog;

    public static void a(b0 target, DialogInterface dialog) {
        target.dismissedDialog = dialog;
    }
}

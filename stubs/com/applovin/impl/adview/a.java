// Stand-in for the AppLovin SDK's com.applovin.impl.adview.a.
package com.applovin.impl.adview;

import android.content.DialogInterface;

public class a {
    /** The last dialog whose dismissal was handed to this object. */
    public DialogInterface dismissedDialog;

    public static void r(a target, DialogInterface dialog) {
        target.dismissedDialog = dialog;
    }
}

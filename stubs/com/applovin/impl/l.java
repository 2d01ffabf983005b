// Stand-in for the AppLovin SDK's com.applovin.impl.l.
package com.applovin.impl;

import android.content.DialogInterface;

public class l {
    /** The last dialog whose dismissal was handed to this object. */
    public DialogInterface dismissedDialog;

    public static void c(l target, DialogInterface dialog) {
        target.dismissedDialog = dialog;
    }
}

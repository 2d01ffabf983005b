// Stand-in for AndroidX Core's androidx.core.view window-insets controller (class a in the shipped library), API 30+.
package androidx.core.view;

import android.view.View;

/** The insets controller of a view; b is the view it controls. */
public class a {
    public View b;

    public a(View view) {
        this.b = view;
    }
}

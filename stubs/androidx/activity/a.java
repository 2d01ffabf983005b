// Stand-in for AndroidX Activity's OnBackPressedDispatcher (minified as androidx.activity.a).
package androidx.activity;

import android.window.OnBackInvokedDispatcher;

/** Dispatches back presses; on API 33+ it registers with the platform's back-invoked dispatcher. */
public class a {
    public OnBackInvokedDispatcher invoker;

    public void setOnBackInvokedDispatcher(OnBackInvokedDispatcher invoker) {
        this.invoker = invoker;
    }
}

// Stand-in for AndroidX Fragment's androidx.fragment.app.FragmentHostCallback.
package androidx.fragment.app;

import android.content.Context;

/** What hosts a fragment manager; b is the host's context. */
public class FragmentHostCallback {
    public final Context b;

    public FragmentHostCallback(Context context) {
        this.b = context;
    }
}

// Stand-in for AndroidX Fragment's FragmentManager logging check (minified as androidx.fragment.app.x).
package androidx.fragment.app;

import android.util.Log;

/** K(level) tells whether the fragment manager logs at that level. */
public class x {
    public static boolean K(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}

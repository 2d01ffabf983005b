// Stand-in for AndroidX Fragment's androidx.fragment.app.FragmentManager.
package androidx.fragment.app;

import unnamed.MultiRoleWrapper;

/**
 * Manages fragments: y_2 is the parent fragment (null at the top), w the host, o the dispatcher of
 * fragment lifecycle events to this manager's listeners (and its parents').
 */
public class FragmentManager {
    public Fragment y_2;
    public FragmentHostCallback w;
    public final MultiRoleWrapper o = new MultiRoleWrapper(this);

    public FragmentManager(FragmentHostCallback host, Fragment parent) {
        this.w = host;
        this.y_2 = parent;
    }
}

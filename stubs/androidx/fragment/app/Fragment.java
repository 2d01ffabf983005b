// Stand-in for AndroidX Fragment's androidx.fragment.app.Fragment.
package androidx.fragment.app;

/** A fragment; mFragmentManager is the manager it was added to. */
public class Fragment {
    public FragmentManager mFragmentManager;

    // The callback for shared elements of the enter transition, null when none was set.
    public Object mEnterTransitionCallback;

    public Object getEnterTransitionCallback() {
        return mEnterTransitionCallback;
    }

    public final FragmentManager getParentFragmentManager() {
        if (mFragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return mFragmentManager;
    }
}

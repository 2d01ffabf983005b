// Stand-in for AndroidX Fragment's SpecialEffectsController.Operation (minified as androidx.fragment.app.c0).
package androidx.fragment.app;

import java.util.HashSet;

/** A fragment operation: its fragment (c) and the effects still running; c(effect) marks one finished. */
public class c0 {
    public final Fragment c;
    public final HashSet<Object> effects = new HashSet<>();

    public c0(Fragment fragment) {
        this.c = fragment;
    }

    public final void c(Object effect) {
        effects.remove(effect);
    }
}

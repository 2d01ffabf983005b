// Stand-in for AndroidX Fragment's transition info of DefaultSpecialEffectsController (minified as androidx.fragment.app.g).
package androidx.fragment.app;

/** A transition's info: o tells whether it runs for the entering side. */
public class g {
    public boolean o;
}

package unnamed;

import android.content.Context;

/** Looks up a context's resources by name. */
public final class ContextResources {
    private ContextResources() {
    }

    /** The text of the app's string resource with that name, or null when there is none. */
    public static CharSequence resolve(Context context, String key) {
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? null : context.getResources().getText(id);
    }
}

package unnamed;

import android.content.Context;

/** The application context and package name an SDK is set up with. */
public class ContextInfo {
    public final Context context;
    public final String packageName;

    public ContextInfo(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    public static ContextInfo from(Context context) {
        return new ContextInfo(context, context.getPackageName());
    }
}

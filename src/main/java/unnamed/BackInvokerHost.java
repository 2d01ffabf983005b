package unnamed;

import android.app.Activity;
import android.os.Build;

/** Links an activity's platform back-invoked dispatcher to back dispatchers (API 33 and up). */
public class BackInvokerHost {
    public final Activity activity;

    public BackInvokerHost(Activity activity) {
        this.activity = activity;
    }

    /** On API 33 and up, gives the back dispatcher the activity's platform dispatcher; below, nothing. */
    public static void _access$addObserverForBackInvoker(BackInvokerHost host, androidx.activity.a dispatcher) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            dispatcher.setOnBackInvokedDispatcher(host.activity.getOnBackInvokedDispatcher());
        }
    }
}

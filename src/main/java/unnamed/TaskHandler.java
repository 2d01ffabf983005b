/*
 * Runs posted tasks (post, inherited from Handler) on its looper's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class TaskHandler extends Handler {
    public TaskHandler(Looper looper) {
        super(looper);
    }
}

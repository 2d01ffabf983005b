/*
 * Returns a notification action's semantic action constant through the platform getter added in
 * API 28.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationActions {

    public static int semanticActionOf(Notification.Action action) {
        return action.getSemanticAction();
    }
}

/*
 * Holds a context and the system NotificationManager, looked up once at construction. The static
 * locks, the SideChannel instance, channelId and the pendingTags set belong to the class and are
 * shared by every instance.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;

public final class NotificationHelper {
    public final Context context;
    public final NotificationManager notificationManager;
    public static final Object lock = new Object();
    public static SideChannel instance;

    public static String channelId;

    public static final Object tagLock = new Object();
    public static HashSet pendingTags = new HashSet<>();
    public NotificationHelper(Context context) {
        this.context = context;
        this.notificationManager =  (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}

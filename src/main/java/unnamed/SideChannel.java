/*
 * The side channel NotificationHelper keeps class-wide (NotificationHelper.instance).
 */
package unnamed;

public final class SideChannel {
}

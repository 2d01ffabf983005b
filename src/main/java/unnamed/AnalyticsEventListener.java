/*
 * A player listener that gets each finished batch of events together.
 */
package unnamed;

public interface AnalyticsEventListener extends PlayerEventListener {
    void onEvents(PlayerState player, PlayerEvents events);
}

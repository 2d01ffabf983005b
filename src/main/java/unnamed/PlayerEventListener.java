/*
 * A listener of player events.
 */
package unnamed;

public interface PlayerEventListener {
}

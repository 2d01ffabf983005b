/*
 * Handed through to the delegate factory unchanged.
 */
package unnamed

class PlaylistRequest

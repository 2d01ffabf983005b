/*
 * Manages the audio output that an AudioBecomingNoisyReceiver watches; the receiver only keeps it.
 */
package unnamed;

public final class OutputManager {
}

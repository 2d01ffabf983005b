/*
 * One legacy audio processing step (type only).
 */
package unnamed

interface LegacyAudioProcessor

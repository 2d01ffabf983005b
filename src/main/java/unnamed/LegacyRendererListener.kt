/*
 * Receives legacy renderer events (video, audio, text and metadata).
 */
package unnamed

interface LegacyRendererListener

/*
 * Receives renderer events (video, audio, text and metadata).
 */
package unnamed

interface RendererListener {
    /** Receives one renderer event on the dispatcher's handler thread. */
    fun onRendererEvent(event: Any?)
}

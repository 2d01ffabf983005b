/*
 * Settings of a video renderer.
 */
package unnamed

import android.content.Context
import android.os.Handler

/**
 * VideoRenderer reads these settings once, in its constructor, so changing a builder afterwards
 * does not reach a renderer already made from it.
 */
class VideoRendererBuilder(@JvmField val context: Context) {
    @JvmField
    var codecAdapterFactory: CodecAdapterFactory? = null

    @JvmField
    var allowedJoiningTimeMs: Long = 0

    @JvmField
    var eventHandler: Handler? = null

    @JvmField
    var eventListener: RendererListener? = null

    @JvmField
    var maxDroppedFramesToNotify: Int = 0

    @JvmField
    var built: Boolean = false
}

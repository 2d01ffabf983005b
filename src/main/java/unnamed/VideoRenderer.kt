/*
 * Renders video with the settings of its builder, reporting through eventDispatcher.
 */
package unnamed

class VideoRenderer(builder: VideoRendererBuilder) : BaseRenderer() {
    @JvmField
    val codecAdapterFactory: CodecAdapterFactory? = builder.codecAdapterFactory

    @JvmField
    val allowedJoiningTimeMs: Long = builder.allowedJoiningTimeMs

    @JvmField
    val maxDroppedFramesToNotify: Int = builder.maxDroppedFramesToNotify

    @JvmField
    val eventDispatcher = RendererEventDispatcher(builder.eventHandler, builder.eventListener)
}

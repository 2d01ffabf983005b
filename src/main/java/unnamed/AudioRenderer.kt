/*
 * Renders audio into sink, reporting to listener on handler.
 */
package unnamed

import android.content.Context
import android.os.Handler

class AudioRenderer(
    @JvmField val context: Context,
    @JvmField val codecAdapterFactory: CodecAdapterFactory,
    @JvmField val eventHandler: Handler,
    @JvmField val listener: RendererListener,
    @JvmField val sink: AudioSink
) : BaseRenderer()

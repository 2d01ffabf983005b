/*
 * Renders metadata on looper's thread, reporting to listener.
 */
package unnamed

import android.os.Looper

class MetadataRenderer(@JvmField val listener: RendererListener, @JvmField val looper: Looper) : BaseRenderer()

/*
 * Renders text on looper's thread, reporting to listener.
 */
package unnamed

import android.os.Looper

class TextRenderer(@JvmField val listener: RendererListener, @JvmField val looper: Looper) : BaseRenderer()

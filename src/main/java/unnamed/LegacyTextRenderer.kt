/*
 * Renders text on looper's thread, reporting to listener.
 */
package unnamed

import android.os.Looper

class LegacyTextRenderer(@JvmField val listener: LegacyRendererListener, @JvmField val looper: Looper) : LegacyBaseRenderer()

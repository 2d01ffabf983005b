/*
 * Renders metadata on looper's thread, reporting to listener.
 */
package unnamed

import android.os.Looper

class LegacyMetadataRenderer(@JvmField val listener: LegacyRendererListener, @JvmField val looper: Looper) : LegacyBaseRenderer()

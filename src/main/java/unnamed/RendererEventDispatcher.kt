/*
 * Sends a renderer's events to listener on handler's thread; with no handler they are dropped.
 */
package unnamed

import android.os.Handler

class RendererEventDispatcher(@JvmField val handler: Handler?, @JvmField val listener: RendererListener?)

/*
 * Codec-adapter settings shared by the renderers of one set.
 */
package unnamed

import android.content.Context

class CodecAdapterFactory(@JvmField val context: Context, @JvmField val forceAsyncQueueing: Boolean)

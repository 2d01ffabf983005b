/*
 * Settings of an audio sink; missing parts get defaults when it is built.
 */
package unnamed

import android.content.Context

class AudioSinkBuilder(@JvmField val context: Context) {
    @JvmField
    var built: Boolean = false

    @JvmField
    var processorChain: ProcessorChain? = null

    @JvmField
    var capabilities: AudioCapabilitiesSource? = null
}

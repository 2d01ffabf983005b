/*
 * Reads the device's audio capabilities through context.
 */
package unnamed

import android.content.Context

class AudioCapabilitiesSource(@JvmField val context: Context)

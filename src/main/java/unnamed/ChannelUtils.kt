/*
 * Channel helpers.
 */
package unnamed

import java.nio.channels.Channel

object ChannelUtils {
    /** Stops reading: closes the channel. */
    @JvmStatic
    fun cancel(channel: Channel) {
        channel.close()
    }
}

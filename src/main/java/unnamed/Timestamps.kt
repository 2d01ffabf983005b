package unnamed

import com.google.protobuf.Timestamp

object Timestamps {
    /** Milliseconds since the epoch as seconds and nanos. */
    @JvmStatic
    fun fromMillis(millis: Long): Timestamp = Timestamp.newBuilder()
        .setSeconds(Math.floorDiv(millis, 1000L))
        .setNanos((Math.floorMod(millis, 1000L) * 1_000_000L).toInt())
        .build()
}

/*
 * Identifies a media period: its uid and the sequence number of the window it belongs to.
 */
package unnamed

class MediaPeriodId(@JvmField val periodUid: Any?, @JvmField val windowSequenceNumber: Long) {
    /** The same id with another period uid. */
    fun copyWithPeriodUid(newPeriodUid: Any?): MediaPeriodId = MediaPeriodId(newPeriodUid, windowSequenceNumber)
}

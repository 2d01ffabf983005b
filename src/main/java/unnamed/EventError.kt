package unnamed

/** An error to report with an ad event: code, description and an optional underlying reason. */
class EventError @JvmOverloads constructor(
    @JvmField val code: Int,
    @JvmField val description: String,
    @JvmField val reason: EventError? = null
)

package unnamed

/** The log line for sending event action with an error. */
class ActionErrorMessage(private val action: Int, private val error: EventError, private val variant: Int) : () -> String {
    override fun invoke(): String = when (variant) {
        0 -> "Send event action $action with error ${error.code}: ${error.description}"
        else -> "Event action $action failed with error ${error.code}: ${error.description}"
    }
}

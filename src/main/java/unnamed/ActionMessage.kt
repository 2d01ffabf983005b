package unnamed

/** The log line for sending event action. */
class ActionMessage(private val action: Int, private val variant: Int) : () -> String {
    override fun invoke(): String = when (variant) {
        4 -> "Send event action $action"
        else -> "Event action $action"
    }
}

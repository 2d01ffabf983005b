package unnamed

/**
 * Runs items and keeps the names of those it ran. handle returns the work's result, or the
 * exception it threw as the result (Results.consume throws that on).
 */
class ItemHandler {
    @JvmField
    val handled = ArrayList<String>()

    fun handle(item: Item): Any? {
        handled.add(item.name)
        return try {
            item.work.call()
        } catch (e: Exception) {
            e
        }
    }
}

package unnamed

/**
 * Runs items. handle returns the work's result, or the exception it threw as the result
 * (Results.consume throws that on).
 */
class ItemHandler {
    fun handle(item: Item): Any? {
        return try {
            item.work.call()
        } catch (e: Exception) {
            e
        }
    }
}

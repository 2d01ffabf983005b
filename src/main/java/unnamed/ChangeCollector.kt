package unnamed

/** Collects the child changes found while a view is updated, in order. */
open class ChangeCollector {
    @JvmField
    val changes = ArrayList<EventEntry>()

    open fun track(change: EventEntry) {
        changes.add(change)
    }
}

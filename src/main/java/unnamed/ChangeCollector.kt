package unnamed

/** Collects the child changes found while a view is updated, in order. */
open class ChangeCollector {
    @JvmField
    val changes = ArrayList<ViewChange>()

    open fun track(change: ViewChange) {
        changes.add(change)
    }
}

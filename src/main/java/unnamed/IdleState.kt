package unnamed

/** Nothing loading yet: the initial state. */
class IdleState private constructor() : LoadState(0) {
    companion object {
        @JvmField
        val INSTANCE = IdleState()
    }
}

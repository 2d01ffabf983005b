package unnamed

object StateFlows {
    /** A mutable state cell starting at initial. */
    @JvmStatic
    fun mutableStateFlow(initial: Any?): MutableStateHolder = MutableStateHolder(initial)
}

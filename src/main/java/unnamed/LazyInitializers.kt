package unnamed

object LazyInitializers {
    /** Makes the default tree-node order (NodeComparator variant 5). */
    @JvmField
    val DEFAULT: () -> Any? = { NodeComparator(5) }
}

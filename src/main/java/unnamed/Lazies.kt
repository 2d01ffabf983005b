package unnamed

/** MultiAdapter.kt's name for LazyFactory. */
object Lazies {
    /** A value computed by initializer on first use. The LazyRef locks in every mode, which also serves NONE. */
    @JvmStatic
    fun lazy(mode: LazyMode, initializer: () -> Any?): LazyRef = LazyFactory.lazyOf(initializer)
}

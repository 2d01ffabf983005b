package unnamed

/** Maps an input to a value. */
interface ValueFunction {
    fun apply(input: Any?): Any
}

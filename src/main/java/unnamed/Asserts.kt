package unnamed

object Asserts {
    /** Throws AssertionError with message when condition is false. */
    @JvmStatic
    fun hardAssert(message: String, condition: Boolean) {
        if (!condition) throw AssertionError("hardAssert failed: $message")
    }
}

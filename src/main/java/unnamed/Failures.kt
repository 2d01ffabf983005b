package unnamed

object Failures {
    /** Throws a RuntimeException with message and cause. */
    @JvmStatic
    fun raise(message: String, cause: Throwable?) {
        throw RuntimeException(message, cause)
    }
}

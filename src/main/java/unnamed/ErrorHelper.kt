package unnamed

object ErrorHelper {
    /** Throws a RuntimeException whose message is the three parts joined, caused by cause. */
    @JvmStatic
    fun rethrow(prefix: String, subject: String, suffix: String, cause: Exception) {
        throw RuntimeException(prefix + subject + suffix, cause)
    }
}

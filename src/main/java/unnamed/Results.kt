package unnamed

object Results {
    /** Settles a result: a failure (a Throwable) is thrown, any other value is dropped. */
    @JvmStatic
    fun consume(result: Any?) {
        if (result is Throwable) throw result
    }
}

/*
 * Precondition helper of the legacy renderers.
 */
package unnamed

object LegacyChecks {
    /** Throws IllegalStateException when the expression is false. */
    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) {
            throw IllegalStateException()
        }
    }
}

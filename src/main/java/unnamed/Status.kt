/*
 * Outcome of a call: code 0 is success, anything else a failure.
 */
package unnamed

class Status(@JvmField val code: Int) {
    fun isOk(): Boolean = code == 0
}

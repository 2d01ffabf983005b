/*
 * The action run for registered listeners; counts the calls.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

object CallbackStub {
    @JvmField
    val calls = AtomicInteger()

    @JvmStatic
    fun onCallback() {
        calls.incrementAndGet()
    }
}

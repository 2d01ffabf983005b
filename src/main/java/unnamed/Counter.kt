/*
 * A thread-safe counter.
 */
package unnamed

import java.util.concurrent.atomic.AtomicLong

class Counter {
    /**
     * AtomicLong starts at zero; concurrent increments each add one, none lost.
     */
    private val value = AtomicLong()

    fun increment() {
        value.incrementAndGet()
    }

    fun get(): Long = value.get()
}

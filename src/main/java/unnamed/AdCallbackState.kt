package unnamed

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The once-only flags of one ad's callbacks. Each mark is true only the first time; one
 * impression mark serves impression, click and close. The *Reported flags are what StateTask has
 * already told the listener (main thread only). notifyEvent records lifecycle codes (9 rewarded,
 * 12 closed, 13 expired); a close or expiry finishes the ad.
 */
class AdCallbackState {
    @JvmField val loaded = AtomicBoolean()
    @JvmField val shown = AtomicBoolean()
    @JvmField val impression = AtomicBoolean()
    @JvmField val clicked = AtomicBoolean()
    @JvmField val closed = AtomicBoolean()
    @JvmField val expired = AtomicBoolean()
    @JvmField val rewarded = AtomicBoolean()
    @JvmField val finished = AtomicBoolean()
    @JvmField val events = CopyOnWriteArrayList<Int>()
    @JvmField var shownReported = false
    @JvmField var impressionReported = false
    @JvmField var clickReported = false

    fun markLoaded(success: Boolean): Boolean = loaded.compareAndSet(false, true)

    fun markShown(): Boolean = shown.compareAndSet(false, true)

    fun markImpression(clicked: Boolean): Boolean {
        if (!impression.compareAndSet(false, true)) return false
        if (clicked) this.clicked.set(true)
        return true
    }

    fun notifyEvent(code: Int) {
        events.add(code)
        if (code == 12 || code == 13) finished.set(true)
    }
}

package unnamed

import java.util.Timer

/**
 * Carries one ad's callbacks to listener on the main thread: the ad object, its once-only state
 * and its expiry timer. As an AdController its callback hands load events (TaskRunner kind 24) to
 * listener.onAdResult.
 */
class AdCallbackBridge(@JvmField val listener: AdListener, @JvmField val ad: Any?) : AdController() {
    @JvmField val state = AdCallbackState()
    @JvmField val timer = Timer("ad-expiry", true)

    init {
        callback = AdControllerCallback { _, request, response -> listener.onAdResult(ad, request, response) }
    }
}

package unnamed

/** Mode 0 closed, 1 loaded, 2 expired: tells the bridge's listener. */
class EventTask(private val bridge: AdCallbackBridge, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> bridge.listener.onAdClosed(bridge.ad)
            1 -> bridge.listener.onAdLoaded(bridge.ad)
            else -> bridge.listener.onAdExpired(bridge.ad)
        }
    }
}

package unnamed

/** Mode 0 show failed, 1 load failed: tells the bridge's listener with the error. */
class ErrorTask(private val bridge: AdCallbackBridge, private val error: AdResponse, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> bridge.listener.onAdShowFailed(bridge.ad, error)
            else -> bridge.listener.onAdLoadFailed(bridge.ad, error)
        }
    }
}

package unnamed

/** Tells the bridge's listener the shown, impression and click marks it has not told yet. */
class StateTask(private val bridge: AdCallbackBridge) : Runnable {
    override fun run() {
        val state = bridge.state
        if (state.shown.get() && !state.shownReported) {
            state.shownReported = true
            bridge.listener.onAdShown(bridge.ad)
        }
        if (state.impression.get() && !state.impressionReported) {
            state.impressionReported = true
            bridge.listener.onAdImpression(bridge.ad)
        }
        if (state.clicked.get() && !state.clickReported) {
            state.clickReported = true
            bridge.listener.onAdClicked(bridge.ad)
        }
    }
}

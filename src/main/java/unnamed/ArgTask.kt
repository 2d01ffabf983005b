package unnamed

/** Kind 2 an AdUpdate, 3 an AdEvent: hands arg to the bridge's listener. */
class ArgTask(private val kind: Int, private val bridge: AdCallbackBridge, private val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            2 -> bridge.listener.onAdUpdate(bridge.ad, arg as AdUpdate)
            else -> bridge.listener.onAdEvent(bridge.ad, arg as AdEvent)
        }
    }
}

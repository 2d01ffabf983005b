package unnamed

/** Kind 1: tells the bridge's listener of a reward. */
class PairTask(private val kind: Int, private val bridge: AdCallbackBridge, private val reward: Reward, private val info: RewardInfo) : Runnable {
    override fun run() {
        when (kind) {
            1 -> bridge.listener.onAdRewarded(bridge.ad, reward, info)
        }
    }
}

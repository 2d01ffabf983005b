package unnamed

/** Details of the reward grant. */
class RewardInfo(@JvmField val details: Any?)

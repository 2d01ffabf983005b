package unnamed

/** What a rewarded ad grants: a label and an amount. */
class Reward(@JvmField val label: String, @JvmField val amount: Int)

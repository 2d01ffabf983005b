package unnamed

/** What a rewarded ad grants (type only: no code reads its members). */
class Reward

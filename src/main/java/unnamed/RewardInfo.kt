package unnamed

/** Details of the reward grant (type only: no code reads its members). */
class RewardInfo

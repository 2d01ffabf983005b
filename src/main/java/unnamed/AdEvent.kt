package unnamed

/** An event an ad reports while it is on screen (type only: no code reads its members). */
class AdEvent

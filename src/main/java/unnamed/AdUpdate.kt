package unnamed

/** New data about a loaded ad (type only: no code reads its members). */
class AdUpdate

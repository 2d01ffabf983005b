package unnamed

/** Type only: no code reads its members. */
interface SecondaryConfig

package unnamed

/** Settings of an animation: step count, scale, reverse flag and mode. */
class AnimationConfig(
    @JvmField val steps: Int,
    @JvmField val scale: Float,
    @JvmField val reversed: Boolean,
    @JvmField val mode: Int
)

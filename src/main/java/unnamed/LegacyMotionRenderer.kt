/*
 * Renders camera motion.
 */
package unnamed

class LegacyMotionRenderer : LegacyBaseRenderer()

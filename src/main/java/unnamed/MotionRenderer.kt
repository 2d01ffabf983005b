/*
 * Renders camera motion.
 */
package unnamed

class MotionRenderer : BaseRenderer()

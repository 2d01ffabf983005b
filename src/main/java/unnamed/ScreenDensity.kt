/*
 * Screen density: pixels per density-independent pixel.
 */
package unnamed

class ScreenDensity(@JvmField val density: Float)

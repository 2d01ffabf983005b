/*
 * Renders images decoded by decoderFactory.
 */
package unnamed

class ImageRenderer(@JvmField val decoderFactory: ImageDecoderFactory) : BaseRenderer()

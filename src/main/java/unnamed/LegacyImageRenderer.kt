/*
 * Renders images decoded by decoderFactory.
 */
package unnamed

class LegacyImageRenderer(@JvmField val decoderFactory: LegacyImageDecoderFactory) : LegacyBaseRenderer()

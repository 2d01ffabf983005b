/*
 * Makes image decoders; DEFAULT is the standard one.
 */
package unnamed

class LegacyImageDecoderFactory {
    companion object {
        @JvmField
        val DEFAULT = LegacyImageDecoderFactory()
    }
}

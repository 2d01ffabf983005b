/*
 * Makes image decoders; DEFAULT is the standard one.
 */
package unnamed

class ImageDecoderFactory {
    companion object {
        @JvmField
        val DEFAULT = ImageDecoderFactory()
    }
}

package unnamed;

/** CodecUtil under the name the BidMachine-embedded media3 copy uses. */
public final class EmbeddedCodecUtil extends CodecUtil {
    private EmbeddedCodecUtil() {
    }
}

package unnamed;

import io.bidmachine.media3.common.b;

import java.util.Set;

/**
 * A decoder as the embedded player sees it: the MIME type it decodes, the largest picture it
 * takes, whether it runs in hardware, and the codec families ("avc1", "hvc1", ...) it declares.
 */
public class EmbeddedCodecInfo {
    public final String mimeType;
    public final int maxWidth;
    public final int maxHeight;
    public final boolean hardwareAccelerated;
    public final Set<String> codecFamilies;

    public EmbeddedCodecInfo(String mimeType, int maxWidth, int maxHeight, boolean hardwareAccelerated, Set<String> codecFamilies) {
        this.mimeType = mimeType;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.hardwareAccelerated = hardwareAccelerated;
        this.codecFamilies = codecFamilies;
    }

    /** As CodecInfo.supportsFormat: size must fit; checkPerformance also asks for hardware. */
    public boolean supportsFormat(b format, boolean checkPerformance) {
        if (checkPerformance && !hardwareAccelerated) {
            return false;
        }
        return format.width == -1 || format.height == -1 || (format.width <= maxWidth && format.height <= maxHeight);
    }

    /** Every codec named in the format's codecs string must be of a declared family. */
    public boolean supportsCodecs(b format) {
        if (format.codecs == null || format.codecs.isEmpty()) {
            return true;
        }
        for (String codec : format.codecs.split(",")) {
            String family = codec.trim();
            int dot = family.indexOf('.');
            if (!codecFamilies.contains(dot < 0 ? family : family.substring(0, dot))) {
                return false;
            }
        }
        return true;
    }
}

package unnamed;

import java.util.Set;

/**
 * A decoder as a player sees it: the MIME type it decodes, the largest picture it takes, whether
 * it runs in hardware, and the codec families ("avc1", "hvc1", ...) it declares. It serves the
 * formats of both media3 copies, androidx's and the one embedded in BidMachine;
 * EmbeddedCodecInfo is the same class under the embedded copy's name (a subclass).
 */
public class CodecInfo {
    public final String mimeType;
    public final int maxWidth;
    public final int maxHeight;
    public final boolean hardwareAccelerated;
    public final Set<String> codecFamilies;

    public CodecInfo(String mimeType, int maxWidth, int maxHeight, boolean hardwareAccelerated, Set<String> codecFamilies) {
        this.mimeType = mimeType;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.hardwareAccelerated = hardwareAccelerated;
        this.codecFamilies = codecFamilies;
    }

    public boolean supportsFormat(androidx.media3.common.b format, boolean checkPerformance) {
        return supportsSize(format.s, format.t, checkPerformance);
    }

    public boolean supportsFormat(io.bidmachine.media3.common.b format, boolean checkPerformance) {
        return supportsSize(format.width, format.height, checkPerformance);
    }

    /**
     * A format of unknown size, or one that fits the largest picture, is supported. checkPerformance
     * also asks for a hardware decoder.
     */
    boolean supportsSize(int width, int height, boolean checkPerformance) {
        if (checkPerformance && !hardwareAccelerated) {
            return false;
        }
        return width == -1 || height == -1 || (width <= maxWidth && height <= maxHeight);
    }

    /** Every codec named in the format's codecs string must be of a declared family. */
    public boolean supportsCodecs(io.bidmachine.media3.common.b format) {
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

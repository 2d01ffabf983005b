package unnamed;

import androidx.media3.common.b;

/**
 * A decoder as the androidx player sees it: the MIME type it decodes, the largest picture it
 * takes, and whether it runs in hardware.
 */
public class CodecInfo {
    public final String mimeType;
    public final int maxWidth;
    public final int maxHeight;
    public final boolean hardwareAccelerated;

    public CodecInfo(String mimeType, int maxWidth, int maxHeight, boolean hardwareAccelerated) {
        this.mimeType = mimeType;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.hardwareAccelerated = hardwareAccelerated;
    }

    /**
     * A format of unknown size, or one that fits the largest picture, is supported. checkPerformance
     * also asks for a hardware decoder.
     */
    public boolean supportsFormat(b format, boolean checkPerformance) {
        if (checkPerformance && !hardwareAccelerated) {
            return false;
        }
        return format.s == -1 || format.t == -1 || (format.s <= maxWidth && format.t <= maxHeight);
    }
}

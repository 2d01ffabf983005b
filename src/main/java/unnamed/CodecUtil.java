package unnamed;

import androidx.media3.common.b;

/** Codec lookups for the androidx player. */
public final class CodecUtil {
    private CodecUtil() {
    }

    /**
     * The MIME type a decoder of another type can also play the format with, or null: Dolby
     * Vision falls back to its HEVC base layer, E-AC3 JOC to E-AC3, MV-HEVC to HEVC.
     */
    public static String alternativeMimeType(b format) {
        if (format.m == null) {
            return null;
        }
        switch (format.m) {
            case "video/dolby-vision":
            case "video/mv-hevc":
                return "video/hevc";
            case "audio/eac3-joc":
                return "audio/eac3";
            default:
                return null;
        }
    }
}

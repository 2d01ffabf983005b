package unnamed;

/**
 * Codec lookups for the formats of both media3 copies, androidx's and the one embedded in
 * BidMachine; EmbeddedCodecUtil is the same class under the embedded copy's name (a subclass).
 */
public class CodecUtil {
    CodecUtil() {
    }

    public static String alternativeMimeType(androidx.media3.common.b format) {
        return alternativeMimeType(format.m, null);
    }

    public static String alternativeMimeType(io.bidmachine.media3.common.b format) {
        return alternativeMimeType(format.n, format.codecs);
    }

    /**
     * The MIME type a decoder of another type can also play the format with, or null: Dolby
     * Vision falls back to AVC for its dvav/dva1 profiles and to HEVC otherwise (also when the
     * codecs string is unknown), E-AC3 JOC to E-AC3, MV-HEVC to HEVC.
     */
    static String alternativeMimeType(String mimeType, String codecs) {
        if (mimeType == null) {
            return null;
        }
        switch (mimeType) {
            case "video/dolby-vision":
                String profile = codecs == null ? "" : codecs;
                return profile.startsWith("dvav") || profile.startsWith("dva1") ? "video/avc" : "video/hevc";
            case "video/mv-hevc":
                return "video/hevc";
            case "audio/eac3-joc":
                return "audio/eac3";
            default:
                return null;
        }
    }
}

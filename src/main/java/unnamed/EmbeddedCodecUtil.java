package unnamed;

import io.bidmachine.media3.common.b;

/** Codec lookups for the embedded player. */
public final class EmbeddedCodecUtil {
    private EmbeddedCodecUtil() {
    }

    /**
     * The MIME type a decoder of another type can also play the format with, or null: Dolby
     * Vision falls back to AVC for its dvav/dva1 profiles and to HEVC otherwise, E-AC3 JOC to
     * E-AC3, MV-HEVC to HEVC.
     */
    public static String alternativeMimeType(b format) {
        if (format.n == null) {
            return null;
        }
        switch (format.n) {
            case "video/dolby-vision":
                String codecs = format.codecs == null ? "" : format.codecs;
                return codecs.startsWith("dvav") || codecs.startsWith("dva1") ? "video/avc" : "video/hevc";
            case "video/mv-hevc":
                return "video/hevc";
            case "audio/eac3-joc":
                return "audio/eac3";
            default:
                return null;
        }
    }
}

/*
 * Where a media entry's data is: its URI, MIME type, DRM settings, stream keys, subtitles and an
 * image duration (-9223372036854775807L when unset); compared by value.
 */
package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Objects;

public final class LocalSettings {
    public final Uri uri;
    public final String mimeType;
    public final Object drmSettings;
    public final List streamKeys;
    public final FixedList subtitles;
    public final long imageDurationMs;

    /**
     * Stores each reference as given, without copying; later changes to the streamKeys or
     * subtitles objects show up in equals and hashCode.
     */
    public LocalSettings(Uri uri, String mimeType, Object drmSettings, List streamKeys, FixedList subtitles, long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.drmSettings = drmSettings;
        this.streamKeys = streamKeys;
        this.subtitles = subtitles;
        this.imageDurationMs = imageDurationMs;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LocalSettings)) {
            return false;
        }
        LocalSettings that = (LocalSettings) o;
        // uri, streamKeys and subtitles are compared with their own equals, so a null in this
        // object throws NullPointerException; mimeType and drmSettings may be null on either side.
        // imageDurationMs is compared exactly, so two unset durations match.
        return uri.equals(that.uri) && Objects.equals(mimeType, that.mimeType)
                && Objects.equals(drmSettings, that.drmSettings) && streamKeys.equals(that.streamKeys)
                && subtitles.equals(that.subtitles) && imageDurationMs == that.imageDurationMs;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal settings hash alike; the long
        // duration is boxed for Objects.hash.
        return Objects.hash(uri, mimeType, drmSettings, streamKeys, subtitles, imageDurationMs);
    }
}

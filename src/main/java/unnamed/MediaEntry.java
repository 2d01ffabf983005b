/*
 * One media item: id, clip range, local settings (null when not local), live settings, metadata
 * and request metadata; compared by value.
 */
package unnamed;

import java.util.Objects;

public final class MediaEntry {
    public final String mediaId;
    public final ClipSettings clipSettings;
    public final LocalSettings localSettings;
    public final LiveSettings liveSettings;
    public final MetadataInfo metadata;
    public final RequestMetadata requestMetadata;

    /**
     * Keeps each argument as given; any of them may be null, because equals and hashCode handle a
     * null in every field.
     */
    public MediaEntry(String mediaId, ClipSettings clipSettings, LocalSettings localSettings, LiveSettings liveSettings, MetadataInfo metadata, RequestMetadata requestMetadata) {
        this.mediaId = mediaId;
        this.clipSettings = clipSettings;
        this.localSettings = localSettings;
        this.liveSettings = liveSettings;
        this.metadata = metadata;
        this.requestMetadata = requestMetadata;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MediaEntry)) {
            return false;
        }
        MediaEntry that = (MediaEntry) o;
        // Every field is compared null-safely: two nulls match, but null against a value does not.
        // For example, an entry whose localSettings is null equals only another entry whose
        // localSettings is also null and whose other five fields are equal. Nested settings
        // compare by their own equals, so LocalSettings and LiveSettings match by value.
        return Objects.equals(mediaId, that.mediaId) && Objects.equals(clipSettings, that.clipSettings)
                && Objects.equals(localSettings, that.localSettings) && Objects.equals(liveSettings, that.liveSettings)
                && Objects.equals(metadata, that.metadata) && Objects.equals(requestMetadata, that.requestMetadata);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields, in the same order that equals compares them, so equal
        // entries hash alike; a null field counts as 0.
        return Objects.hash(mediaId, clipSettings, localSettings, liveSettings, metadata, requestMetadata);
    }
}

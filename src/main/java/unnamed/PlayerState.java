/*
 * Mutable holder for one playback window's state: the media entry, manifest, live settings, timing
 * values, seek and dynamic flags, and the period index range. set() overwrites every field in one
 * call. equals and hashCode compare all fifteen fields by value, so two instances filled with the
 * same arguments match. The static initializer builds the shared default media entry that is used
 * whenever no media entry is supplied.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.Objects;

public final class PlayerState {

    /**
     * Identity sentinel: a plain Object equals only itself, so uid matches PLACEHOLDER_UID only
     * while it holds this very instance.
     */
    public static final Object PLACEHOLDER_UID = new Object();
    /**
     * Fallback media entry, assigned once in the static block; set() substitutes it for a null
     * media entry.
     */
    public static final MediaEntry DEFAULT_MEDIA_ENTRY;


    private static final int FIELD_MEDIA_ITEM = 1;
    private static final int FIELD_TIMELINE = 2;
    private static final int FIELD_MANIFEST = 3;
    private static final int FIELD_LIVE_CONFIGURATION = 4;
    private static final int FIELD_PRESENTATION_START_TIME_MS = 5;
    private static final int FIELD_WINDOW_START_TIME_MS = 6;
    private static final int FIELD_ELAPSED_REALTIME_EPOCH_OFFSET_MS = 7;
    private static final int FIELD_IS_SEEKABLE = 8;
    private static final int FIELD_IS_DYNAMIC = 9;
    private static final int FIELD_IS_PLACEHOLDER = 10;
    private static final int FIELD_DEFAULT_POSITION_US = 11;
    private static final int FIELD_DURATION_US = 12;
    private static final int FIELD_FIRST_PERIOD_ID = 13;

    /**
     * Every set() call resets this to PLACEHOLDER_UID; hashCode dereferences uid directly, so
     * assigning null here makes hashCode throw even though equals tolerates it.
     */
    public Object uid = PlayerState.PLACEHOLDER_UID;

    public MediaEntry mediaEntry = PlayerState.DEFAULT_MEDIA_ENTRY;

    public Object manifest;

    /**
     * isLive() reports exactly whether this is non-null.
     */
    public LiveSettings liveConfiguration;

    public long presentationStartTimeMs;

    public long windowStartTimeMs;

    public long elapsedRealtimeEpochOffsetMs;

    public boolean isSeekable;

    public boolean isDynamic;

    public boolean isPlaceholder;

    public long defaultPositionUs;

    public long durationUs;

    /**
     * Always 0 after set(); only lastPeriodIndex comes from the caller.
     */
    public int firstPeriodIndex;

    public int lastPeriodIndex;

    public long positionInFirstPeriodUs;

    public final boolean isLive() {
        return liveConfiguration != null;
    }

    public final void set(
            MediaEntry mediaEntry,
            Object manifest,
            long presentationStartTimeMs,
            long windowStartTimeMs,
            long elapsedRealtimeEpochOffsetMs,
            boolean isSeekable,
            boolean isDynamic,
            LiveSettings liveConfiguration,
            long defaultPositionUs,
            long durationUs,
            int lastPeriodIndex,
            long positionInFirstPeriodUs) {
        this.uid = PLACEHOLDER_UID;
        // A null entry becomes DEFAULT_MEDIA_ENTRY, which keeps mediaEntry non-null for hashCode.
        this.mediaEntry = mediaEntry != null ? mediaEntry : DEFAULT_MEDIA_ENTRY;
        this.manifest = manifest;
        this.presentationStartTimeMs = presentationStartTimeMs;
        this.windowStartTimeMs = windowStartTimeMs;
        this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.liveConfiguration = liveConfiguration;
        this.defaultPositionUs = defaultPositionUs;
        this.durationUs = durationUs;
        this.firstPeriodIndex = 0;
        this.lastPeriodIndex = lastPeriodIndex;
        this.positionInFirstPeriodUs = positionInFirstPeriodUs;
        // A state filled through set() never equals one still flagged as a placeholder, even when
        // all other fields match.
        this.isPlaceholder = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact runtime class, so equality stays symmetric with other types.
        if (obj == null || !PlayerState.class.equals(obj.getClass())) {
            return false;
        }
        PlayerState that = (PlayerState) obj;
        return Objects.equals(uid, that.uid)
                && Objects.equals(mediaEntry, that.mediaEntry)
                && Objects.equals(manifest, that.manifest)
                && Objects.equals(liveConfiguration, that.liveConfiguration)
                && presentationStartTimeMs == that.presentationStartTimeMs
                && windowStartTimeMs == that.windowStartTimeMs
                && elapsedRealtimeEpochOffsetMs == that.elapsedRealtimeEpochOffsetMs
                && isSeekable == that.isSeekable
                && isDynamic == that.isDynamic
                && isPlaceholder == that.isPlaceholder
                && defaultPositionUs == that.defaultPositionUs
                && durationUs == that.durationUs
                && firstPeriodIndex == that.firstPeriodIndex
                && lastPeriodIndex == that.lastPeriodIndex
                && positionInFirstPeriodUs == that.positionInFirstPeriodUs;
    }

    @Override
    public final int hashCode() {
        int result = 7;
        // Starts from 7 and folds each field in with multiplier 31, in the same order as equals;
        // manifest and liveConfiguration add 0 when null.
        result = 31 * result + uid.hashCode();
        result = 31 * result + mediaEntry.hashCode();
        result = 31 * result + (manifest == null ? 0 : manifest.hashCode());
        result = 31 * result + (liveConfiguration != null ? liveConfiguration.hashCode() : 0);
        // Each long is folded to an int by XORing its high half into its low half; 1L << 32 gives
        // 0x100000001, whose low 32 bits are 1.
        result = 31 * result + (int) (presentationStartTimeMs ^ (presentationStartTimeMs >>> 32));
        result = 31 * result + (int) (windowStartTimeMs ^ (windowStartTimeMs >>> 32));
        result = 31 * result + (int) (elapsedRealtimeEpochOffsetMs ^ (elapsedRealtimeEpochOffsetMs >>> 32));
        result = 31 * result + (isSeekable ? 1 : 0);
        result = 31 * result + (isDynamic ? 1 : 0);
        result = 31 * result + (isPlaceholder ? 1 : 0);
        result = 31 * result + (int) (defaultPositionUs ^ (defaultPositionUs >>> 32));
        result = 31 * result + (int) (durationUs ^ (durationUs >>> 32));
        result = 31 * result + firstPeriodIndex;
        result = 31 * result + lastPeriodIndex;
        result = 31 * result + (int) (positionInFirstPeriodUs ^ (positionInFirstPeriodUs >>> 32));
        return result;
    }

    static {
        Uri uri = Uri.EMPTY;
        // Uri.EMPTY is never null, so the default entry always gets local settings built from the
        // empty URI and empty lists.
        LocalSettings local = uri != null ? new LocalSettings(uri, null, null, Collections.EMPTY_LIST, FixedList.EMPTY, -9223372036854775807L) : null;
        DEFAULT_MEDIA_ENTRY = new MediaEntry(
                "io.bidmachine.media3.common.Timeline",
                new ClipSettings(new ClipSettingsBuilder()),
                local,
                new LiveSettings(new LiveSettingsBuilder()),
                MetadataInfo.EMPTY,
                RequestMetadata.EMPTY);
        KeyBatch.of(FIELD_MEDIA_ITEM, FIELD_TIMELINE, FIELD_MANIFEST, FIELD_LIVE_CONFIGURATION,
                FIELD_PRESENTATION_START_TIME_MS);
        KeyBatch.of(FIELD_WINDOW_START_TIME_MS, FIELD_ELAPSED_REALTIME_EPOCH_OFFSET_MS,
                FIELD_IS_SEEKABLE, FIELD_IS_DYNAMIC, FIELD_IS_PLACEHOLDER);
        RadixKeys.keyFor(FIELD_DEFAULT_POSITION_US);
        RadixKeys.keyFor(FIELD_DURATION_US);
        RadixKeys.keyFor(FIELD_FIRST_PERIOD_ID);
    }
}

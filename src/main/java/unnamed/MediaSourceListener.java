/*
 * Hears about media loads of a media source.
 */
package unnamed;

public interface MediaSourceListener {
    void onMediaLoadData(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadInfo info);
}

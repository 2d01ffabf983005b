/*
 * Sends media-source events for one window and period; both are read at each dispatch.
 */
package unnamed;

public class MediaEventDispatcher {
    public int windowIndex;
    public MediaPeriodId mediaPeriodId;

    public MediaEventDispatcher(int windowIndex, MediaPeriodId mediaPeriodId) {
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }
}

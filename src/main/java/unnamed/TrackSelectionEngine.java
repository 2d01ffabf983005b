/*
 * The second track selection engine. Its candidates are built the same way as
 * CallbackDispatcher's createTrackInfos (kind 4 video, other kinds text), which this class reuses.
 */
package unnamed;

import java.util.List;

public final class TrackSelectionEngine {
    public static final class Candidate {
        // Builds the candidates of one track group for one renderer.
        public interface Factory {
            List createTrackInfoList(int rendererIndex, SourceTrackGroup group, int[] supports);
        }
    }

    // The engine's settings; the viewport limit of SelectionConfig.
    public static final class Settings extends SelectionConfig {
        public Settings(int viewportWidth, int viewportHeight, boolean viewportOrientationMayChange) {
            super(viewportWidth, viewportHeight, viewportOrientationMayChange);
        }
    }

    public static List videoCandidates(Settings settings, int[] adaptiveSupport, int rendererIndex, SourceTrackGroup group, int[] supports) {
        return new CallbackDispatcher(4, settings, adaptiveSupport).createTrackInfos(rendererIndex, group, supports);
    }

    public static List textCandidates(Settings settings, String language, int rendererIndex, SourceTrackGroup group, int[] supports) {
        return new CallbackDispatcher(5, settings, language).createTrackInfos(rendererIndex, group, supports);
    }
}

/*
 * CallbackDispatcher's createTrackInfos and createTrackInfoList turn a track group and its
 * per-track support codes into one candidate per track. The dispatcher's kind and captures choose
 * video or text candidates and supply the viewport settings, the adaptive support array or the
 * language. Each video candidate is marked withinViewport by comparing it with the smallest format
 * that fills the viewport, and the within helper reduces a run to those marks.
 */
package unnamed;

import static org.junit.Assert.*;

import androidx.media3.common.b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Track candidates: kind 4 video with the viewport mark, other kinds text, and the second engine's list. */
@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherTrackTest {
    /**
     * Renderer index 1 selects the 8 in the captured {0, 8} array as adaptive support; a zeroed
     * support array of the group's length is enough because only the marks are read.
     */
    private static List<Boolean> within(SelectionConfig config, MediaTrackGroup group) {
        List<Boolean> marks = new ArrayList<>();
        for (Object c : new CallbackDispatcher(4, config, new int[] {0, 8}).createTrackInfos(1, group, new int[group.length])) {
            marks.add(((VideoCandidate) c).withinViewport);
        }
        return marks;
    }

    @Test
    public void videoCandidatesAreMarkedByTheSmallestFormatFillingTheViewport() {
        MediaTrackGroup group = new MediaTrackGroup(new b(1920, 1080), new b(1280, 720), new b(3840, 2160), new b(-1, -1));
        // With renderer 1 and supports {4, 3, 2, 1}, the first candidate takes support 4 from its
        // track and adaptive support 8 from element 1 of the captured array.
        ReadOnlySequence candidates = new CallbackDispatcher(4, new SelectionConfig(1920, 1080, false), new int[] {0, 8})
                .createTrackInfos(1, group, new int[] {4, 3, 2, 1});
        assertEquals(4, candidates.size());
        VideoCandidate first = (VideoCandidate) candidates.get(0);
        assertEquals(1, first.rendererIndex);
        assertEquals(4, first.formatSupport);
        assertEquals(8, first.adaptiveSupport);
        // The viewport is 1920x1080 and the smallest format filling it is 1920x1080 itself, giving
        // a limit of 2073600 pixels: 1920x1080 and 1280x720 fall within, 3840x2160 exceeds it, and
        // the -1x-1 format of unknown size is not marked.
        assertEquals(List.of(true, true, false, false), within(new SelectionConfig(1920, 1080, false), group));
    }

    @Test
    public void rotatableViewportIsTurnedToTheFormat() {
        MediaTrackGroup group = new MediaTrackGroup(new b(1280, 720), new b(1920, 1080));
        // Without rotation the portrait 1080x1920 viewport leaves 1920x1080 outside; with rotation
        // allowed the viewport is turned to the landscape formats, 1920x1080 fills it and both are
        // within.
        assertEquals(List.of(true, false), within(new SelectionConfig(1080, 1920, false), group));
        assertEquals(List.of(true, true), within(new SelectionConfig(1080, 1920, true), group));
    }

    @Test
    public void noViewportLimitMarksEveryFormatWithin() {
        MediaTrackGroup group = new MediaTrackGroup(new b(3840, 2160), new b(-1, 720), new b(0, 0));
        // With a width of Integer.MAX_VALUE no viewport limit applies, so even the -1x720 and 0x0
        // formats count as within.
        assertEquals(List.of(true, true, true), within(new SelectionConfig(Integer.MAX_VALUE, 1080, false), group));
        // No format reaching 98% of the viewport leaves the limit off too.
        assertEquals(List.of(true), within(new SelectionConfig(1920, 1080, false), new MediaTrackGroup(new b(640, 360))));
    }

    @Test
    public void textCandidatesCarryTheLanguage() {
        MediaTrackGroup group = new MediaTrackGroup(new b(-1, -1), new b(-1, -1));
        SelectionConfig config = new SelectionConfig(1920, 1080, false);
        // Kind 5 builds text candidates that keep the captured language and the config object
        // itself, along with each track's index and support, here 1 for the second track.
        ReadOnlySequence candidates = new CallbackDispatcher(5, config, "de").createTrackInfos(2, group, new int[] {4, 1});
        assertEquals(2, candidates.size());
        TextCandidate second = (TextCandidate) candidates.get(1);
        assertEquals("de", second.language);
        assertEquals(1, second.formatSupport);
        assertEquals(1, second.trackIndex);
        assertSame(config, second.config);
    }

    @Test
    public void secondEngineBuildsTheSameCandidates() {
        SourceTrackGroup group = new SourceTrackGroup(new b(1920, 1080), new b(3840, 2160));
        TrackSelectionEngine.Settings settings = new TrackSelectionEngine.Settings(1920, 1080, false);
        // The second engine uses kind 3 for video and kind 0 for text, but the rules are the same:
        // with renderer 0 the captured {6} supplies adaptive support 6, and 3840x2160 lies outside
        // the 1920x1080 viewport.
        List video = new CallbackDispatcher(3, settings, new int[] {6}).createTrackInfoList(0, group, new int[] {4, 4});
        assertTrue(((VideoCandidate) video.get(0)).withinViewport);
        assertFalse(((VideoCandidate) video.get(1)).withinViewport);
        assertEquals(6, ((VideoCandidate) video.get(1)).adaptiveSupport);
        List text = new CallbackDispatcher(0, settings, "fr").createTrackInfoList(0, group, new int[] {4, 4});
        assertEquals("fr", ((TextCandidate) text.get(1)).language);
    }
}

/*
 * Builds the track candidates of one track group for one renderer.
 */
package unnamed;

public interface CandidateListFactory {
    ReadOnlySequence createTrackInfos(int rendererIndex, MediaTrackGroup group, int[] supports);
}

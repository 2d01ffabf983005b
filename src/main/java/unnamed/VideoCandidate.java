/*
 * One video format offered to track selection, marked with whether it fits the viewport.
 */
package unnamed;

/**
 * Every field is final and set only by the constructor, so a candidate never changes once built.
 */
public final class VideoCandidate {
    public final int rendererIndex;
    public final MediaTrackGroup group;
    /**
     * The index of this format's track within group; it is stored without a bounds check.
     */
    public final int trackIndex;
    public final SelectionConfig config;
    public final int formatSupport;
    public final int adaptiveSupport;
    public final boolean withinViewport;

    /**
     * Stores each argument as given; group and config are kept by reference, not copied.
     */
    public VideoCandidate(int rendererIndex, MediaTrackGroup group, int trackIndex, SelectionConfig config, int formatSupport, int adaptiveSupport, boolean withinViewport) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.config = config;
        this.formatSupport = formatSupport;
        this.adaptiveSupport = adaptiveSupport;
        this.withinViewport = withinViewport;
    }
}

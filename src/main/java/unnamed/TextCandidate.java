/*
 * One text format offered to track selection, with the preferred language.
 */
package unnamed;

/**
 * Keeps its six values exactly as given at construction, checking none of them, so a null group,
 * config or language is stored as passed.
 */
public final class TextCandidate {
    public final int rendererIndex;
    public final MediaTrackGroup group;
    public final int trackIndex;
    public final SelectionConfig config;
    public final int formatSupport;
    public final String language;

    public TextCandidate(int rendererIndex, MediaTrackGroup group, int trackIndex, SelectionConfig config, int formatSupport, String language) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.config = config;
        this.formatSupport = formatSupport;
        this.language = language;
    }
}

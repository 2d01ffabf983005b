/*
 * A track group as the second selection engine sees it; the same formats as MediaTrackGroup.
 */
package unnamed;

public class SourceTrackGroup extends MediaTrackGroup {
    public SourceTrackGroup(androidx.media3.common.b... formats) {
        super(formats);
    }
}

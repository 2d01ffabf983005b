/*
 * A group of formats of one track; length is the number of formats.
 */
package unnamed;

public class MediaTrackGroup {
    public final int length;
    public final androidx.media3.common.b[] formats;

    public MediaTrackGroup(androidx.media3.common.b... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}

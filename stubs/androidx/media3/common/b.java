// Stand-in for AndroidX Media3's androidx.media3.common.Format (class b in the shipped library).
package androidx.media3.common;

/** A media format; s is the width and t the height in pixels, -1 when unknown. */
public class b {
    public final int s;
    public final int t;
    // The sample MIME type, e.g. "video/avc".
    public String m;

    public b(int width, int height) {
        this.s = width;
        this.t = height;
    }
}

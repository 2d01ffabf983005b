// Stand-in for media3's io.bidmachine.media3.common.Format (class b in the copy shipped inside the BidMachine SDK).
package io.bidmachine.media3.common;

/**
 * The same format as Format, under its shipped name b: n is the sample MIME type, codecs the
 * codecs string (null when unknown), width and height in pixels (-1 when unknown).
 */
public class b extends Format {
    public final String n;
    public final String codecs;
    public final int width;
    public final int height;

    public b(String sampleMimeType, String codecs, int width, int height) {
        super(0, null, null);
        this.n = sampleMimeType;
        this.codecs = codecs;
        this.width = width;
        this.height = height;
    }
}

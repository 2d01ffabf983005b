// Stand-in for media3's io.bidmachine.media3.common.Format (the copy inside the BidMachine SDK).
package io.bidmachine.media3.common;

/** A track's format: role flags, language tag and label. */
public class Format {
    public final int roleFlags;
    public final String language;
    public final String label;

    public Format(int roleFlags, String language, String label) {
        this.roleFlags = roleFlags;
        this.language = language;
        this.label = label;
    }
}

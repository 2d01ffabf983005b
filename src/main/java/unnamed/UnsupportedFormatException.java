/*
 * Thrown by an audio stage that cannot handle the format it is configured with.
 */
package unnamed;

public final class UnsupportedFormatException extends Exception {
    public final PcmFormat format;

    public UnsupportedFormatException(PcmFormat format) {
        super("Unhandled input format: " + format);
        this.format = format;
    }
}

/*
 * Format of a PCM stream: sample rate, channel count and encoding. NOT_SET stands for "no format".
 */
package unnamed;

public final class PcmFormat {
    /** No format: a stage that answers this leaves its input unchanged. */
    public static final PcmFormat NOT_SET = new PcmFormat(-1, -1, -1);

    public final int sampleRate;
    public final int channelCount;
    public final int encoding;

    public PcmFormat(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PcmFormat)) {
            return false;
        }
        PcmFormat that = (PcmFormat) o;
        return sampleRate == that.sampleRate && channelCount == that.channelCount && encoding == that.encoding;
    }

    @Override
    public int hashCode() {
        return (sampleRate * 31 + channelCount) * 31 + encoding;
    }

    @Override
    public String toString() {
        return "PcmFormat[sampleRate=" + sampleRate + ", channelCount=" + channelCount + ", encoding=" + encoding + "]";
    }
}

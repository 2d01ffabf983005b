/*
 * Base of an audio stage. setInputFormat asks configure for the output format and keeps the input
 * format for queueInput; queueInput writes into the buffer that replaceOutputBuffer hands out,
 * which then stays readable in outputBuffer.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioStage {
    public PcmFormat inputFormat = PcmFormat.NOT_SET;
    public ByteBuffer outputBuffer = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    /** Returns the output format for this input, or NOT_SET when the input passes unchanged. */
    public abstract PcmFormat configure(PcmFormat format) throws UnsupportedFormatException;

    /** Configures the stage for input in this format; a refused format leaves the stage as it was. */
    public final PcmFormat setInputFormat(PcmFormat format) throws UnsupportedFormatException {
        PcmFormat output = configure(format);
        this.inputFormat = format;
        return output;
    }

    /** Gives a cleared, native-order direct buffer of at least size bytes as the new output. */
    public final ByteBuffer replaceOutputBuffer(int size) {
        if (outputBuffer.capacity() < size) {
            outputBuffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            outputBuffer.clear();
        }
        return outputBuffer;
    }
}

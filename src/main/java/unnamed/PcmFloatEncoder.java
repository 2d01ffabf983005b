/*
 * Audio stage that turns integer PCM samples into 32-bit float samples. configure decides whether
 * conversion is needed, queueInput rewrites each buffer sample by sample, and putPcmFloat scales
 * each sample, left-aligned in a 32-bit int, and writes its float bits.
 */
package unnamed;

import android.media.AudioFormat;

import java.nio.ByteBuffer;

public final class PcmFloatEncoder extends BaseAudioStage {
    /** Int bits of {@link Float#NaN}, which is the canonical NaN value. */
    public static final int NAN_INT_BITS = Float.floatToIntBits(Float.NaN);

    @Override
    public PcmFormat configure(PcmFormat format) throws UnsupportedFormatException {
        int encoding = format.encoding;
        // Only encodings 21, 1342177280, 22, 1610612736 and 4 are accepted; input already in
        // encoding 4 returns NOT_SET, while the others map to the same rate and channel count with
        // encoding 4.
        if (encoding != AudioFormat.ENCODING_PCM_24BIT_PACKED && encoding != 1342177280 && encoding != AudioFormat.ENCODING_PCM_32BIT
                && encoding != 1610612736 && encoding != AudioFormat.ENCODING_PCM_FLOAT) {
            throw new UnsupportedFormatException(format);
        } else {
            return encoding != AudioFormat.ENCODING_PCM_FLOAT ? new PcmFormat(format.sampleRate, format.channelCount, AudioFormat.ENCODING_PCM_FLOAT) : PcmFormat.NOT_SET;
        }
    }

    /**
     * Expects the sample left-aligned in a 32-bit int; 0x40000000 becomes 0.5 and
     * Integer.MIN_VALUE becomes -1.0.
     */
    public static void putPcmFloat(int value, ByteBuffer buffer) {
        // Scale by 2^-31 so the value falls between -1.0 and 1.0.
        float floatValue = (float)(value * 4.656612875245797E-10);
        int floatIntBits = Float.floatToIntBits(floatValue);
        if (floatIntBits == NAN_INT_BITS) {
            // The canonical NaN is written as zero.
            floatIntBits = Float.floatToIntBits(0.0F);
        }

        buffer.putInt(floatIntBits);
    }

    public void queueInput(ByteBuffer inputBuffer) {
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int size = limit - position;
        int outputSize;
        int offset;
        ByteBuffer outputBuffer;
        switch (inputFormat.encoding) {
            default:
                // Any other input encoding, including 4, calls StateChecks.fail and returns before
                // the input position is advanced.
                StateChecks.fail();
                return;
            case AudioFormat.ENCODING_PCM_24BIT_PACKED:
                // Three input bytes become one four-byte float, so 6 input bytes yield 8 output
                // bytes.
                outputSize = size / 3 * 4;
                outputBuffer = this.replaceOutputBuffer(outputSize);

                for(offset = position;
                        offset < limit;
                        offset += 3) {
                    // Bytes are read least significant first into the top 24 bits, leaving the low
                    // byte zero; bytes 01 02 03 give 0x03020100.
                    int pcm24Bit = (inputBuffer.get(offset) & 255) << 8
                            | (inputBuffer.get(offset + 1) & 255) << 16
                            | (inputBuffer.get(offset + 2) & 255) << 24;
                    putPcmFloat(pcm24Bit, outputBuffer);
                }
                break;
            case AudioFormat.ENCODING_PCM_32BIT:
                // Four-byte samples keep the byte count, and each is assembled least significant
                // byte first.
                outputSize = size;
                outputBuffer = this.replaceOutputBuffer(outputSize);

                for(offset = position;
                        offset < limit;
                        offset += 4) {
                    int pcm32BitInt = inputBuffer.get(offset) & 255 | (inputBuffer.get(offset + 1) & 255) << 8 | (inputBuffer.get(offset + 2) & 255) << 16 | (inputBuffer.get(offset + 3) & 255) << 24;
                    putPcmFloat(pcm32BitInt, outputBuffer);
                }
                break;
            case 1342177280:
                outputSize = size / 3 * 4;
                outputBuffer = this.replaceOutputBuffer(outputSize);

                for(offset = position;
                        offset < limit;
                        offset += 3) {
                    // Same three-byte layout, but most significant byte first; bytes 01 02 03 give
                    // 0x01020300.
                    int pcm24BitBigEndian = (inputBuffer.get(offset) & 255) << 24
                            | (inputBuffer.get(offset + 1) & 255) << 16
                            | (inputBuffer.get(offset + 2) & 255) << 8;
                    putPcmFloat(pcm24BitBigEndian, outputBuffer);
                }
                break;
            case 1610612736:
                outputSize = size;
                outputBuffer = this.replaceOutputBuffer(outputSize);

                for(offset = position;
                        offset < limit;
                        offset += 4) {
                    // The first byte becomes the top eight bits here, the reverse of the encoding
                    // 22 read.
                    int pcm32BitBigEndian = inputBuffer.get(offset + 3) & 255 | (inputBuffer.get(offset + 2) & 255) << 8 | (inputBuffer.get(offset + 1) & 255) << 16 | (inputBuffer.get(offset) & 255) << 24;
                    putPcmFloat(pcm32BitBigEndian, outputBuffer);
                }
        }

        // Marks all input consumed, then flips the output so its samples are readable from the
        // start.
        inputBuffer.position(inputBuffer.limit());
        outputBuffer.flip();
    }
}

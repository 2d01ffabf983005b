/*
 * Plain JUnit tests, without Robolectric, of a PCM-to-float converter, a snapshot value class, a
 * typed memory accessor over sun.misc.Unsafe, a dialog-dismiss dispatcher chosen by an int, a load
 * that suspends until a source produces a value, a layout offset function and a path command
 * value. Android types appear here only as constants and an interface, so no Android runtime is
 * needed. Each test builds its own objects and checks results by exact values or identity.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.media.AudioFormat;
import com.applovin.impl.l;
import com.applovin.impl.adview.a;
import com.vungle.ads.internal.presenter.b0;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.junit.Test;
import sun.misc.Unsafe;

public class SmallHelpersTest {

    /**
     * Sets the input format, expects the same rate and channel count with float output, queues the
     * whole input, and reads the output back as floats in whatever byte order the encoder gave its
     * buffer.
     */
    static float[] convert(int encoding, byte[] input) throws Exception {
        PcmFloatEncoder encoder = new PcmFloatEncoder();
        assertEquals(new PcmFormat(48000, 2, AudioFormat.ENCODING_PCM_FLOAT), encoder.setInputFormat(new PcmFormat(48000, 2, encoding)));
        ByteBuffer in = ByteBuffer.wrap(input);
        encoder.queueInput(in);
        // queueInput must consume the whole input; position equal to limit proves every byte was
        // read.
        assertEquals(in.limit(), in.position());
        ByteBuffer out = encoder.outputBuffer;
        // Four bytes per float sample.
        float[] samples = new float[out.remaining() / 4];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = out.getFloat();
        }
        return samples;
    }

    @Test
    public void pcmEncoderConvertsEachAcceptedEncodingToFloat() throws Exception {
        // Each input holds a half-scale sample, then a full negative one.
        assertArrayEquals(new float[] {0.5f, -1f}, convert(AudioFormat.ENCODING_PCM_24BIT_PACKED, new byte[] {0, 0, 0x40, 0, 0, (byte) 0x80}), 1e-6f);
        // 32-bit little-endian: 0x40000000 is 2^30, which over 2^31 gives 0.5, and 0x80000000 is
        // -2^31, which gives -1. The 24-bit row above works the same way with 0x400000 over 2^23.
        assertArrayEquals(new float[] {0.5f, -1f}, convert(AudioFormat.ENCODING_PCM_32BIT, new byte[] {0, 0, 0, 0x40, 0, 0, 0, (byte) 0x80}), 1e-6f);
        // These two encodings carry the same two samples with the most significant byte first, in
        // 3-byte and then 4-byte form.
        assertArrayEquals(new float[] {0.5f, -1f}, convert(0x50000000, new byte[] {0x40, 0, 0, (byte) 0x80, 0, 0}), 1e-6f);
        assertArrayEquals(new float[] {0.5f, -1f}, convert(0x60000000, new byte[] {0x40, 0, 0, 0, (byte) 0x80, 0, 0, 0}), 1e-6f);
    }

    @Test
    public void pcmEncoderPassesFloatAndRefusesOtherEncodings() throws Exception {
        PcmFloatEncoder encoder = new PcmFloatEncoder();
        // configure returns NOT_SET for float input, because there is nothing to convert, and
        // throws for 16-bit input, which this encoder does not accept.
        assertSame(PcmFormat.NOT_SET, encoder.configure(new PcmFormat(44100, 1, AudioFormat.ENCODING_PCM_FLOAT)));
        assertThrows(UnsupportedFormatException.class, () -> encoder.configure(new PcmFormat(44100, 1, AudioFormat.ENCODING_PCM_16BIT)));
        // Float input needs no conversion: queueInput fails and leaves the input unread.
        encoder.setInputFormat(new PcmFormat(44100, 1, AudioFormat.ENCODING_PCM_FLOAT));
        ByteBuffer in = ByteBuffer.allocate(8);
        assertThrows(IllegalStateException.class, () -> encoder.queueInput(in));
        // The failed call must not move the input position.
        assertEquals(0, in.position());
    }

    @Test
    public void sessionSnapshotEqualityCoversEveryField() {
        PlaybackTimeline t = new PlaybackTimeline("w0");
        PeriodKey k = new PeriodKey("p", 1);
        SessionSnapshot base = new SessionSnapshot(1, t, 2, k, 3, t, 4, k, 5, 6);
        // Equal timelines and period keys built separately must still compare equal, so the fields
        // are compared by value.
        SessionSnapshot same = new SessionSnapshot(1, new PlaybackTimeline("w0"), 2, new PeriodKey("p", 1), 3, new PlaybackTimeline("w0"), 4, new PeriodKey("p", 1), 5, 6);
        assertEquals(base, same);
        assertEquals(base.hashCode(), same.hashCode());
        PlaybackTimeline t2 = new PlaybackTimeline("w1");
        PeriodKey k2 = new PeriodKey("p", 2);
        // Each of the ten rows changes one constructor argument: a number set to 9, the other
        // timeline, or the other period key.
        SessionSnapshot[] others = {
            new SessionSnapshot(9, t, 2, k, 3, t, 4, k, 5, 6), new SessionSnapshot(1, t2, 2, k, 3, t, 4, k, 5, 6),
            new SessionSnapshot(1, t, 9, k, 3, t, 4, k, 5, 6), new SessionSnapshot(1, t, 2, k2, 3, t, 4, k, 5, 6),
            new SessionSnapshot(1, t, 2, k, 9, t, 4, k, 5, 6), new SessionSnapshot(1, t, 2, k, 3, t2, 4, k, 5, 6),
            new SessionSnapshot(1, t, 2, k, 3, t, 9, k, 5, 6), new SessionSnapshot(1, t, 2, k, 3, t, 4, k2, 5, 6),
            new SessionSnapshot(1, t, 2, k, 3, t, 4, k, 9, 6), new SessionSnapshot(1, t, 2, k, 3, t, 4, k, 5, 9),
        };
        for (SessionSnapshot other : others) {
            assertNotEquals(base, other);
        }
        // The nullable fields compare and hash as null.
        SessionSnapshot nulls = new SessionSnapshot(1, t, 2, null, 3, null, 4, null, 5, 6);
        assertEquals(nulls, new SessionSnapshot(1, t, 2, null, 3, null, 4, null, 5, 6));
        assertEquals(nulls.hashCode(), new SessionSnapshot(1, t, 2, null, 3, null, 4, null, 5, 6).hashCode());
        // Null in the nullable fields still differs from the filled values.
        assertNotEquals(base, nulls);
    }

    @Test
    public void unsafeAccessorReadsAndWritesTypedValues() {
        Unsafe unsafe = UnsafeAccess.UNSAFE;
        // The second argument is passed as 0 and is not checked here.
        UnsafeMemoryAccessor accessor = new UnsafeMemoryAccessor(unsafe, 0);
        long[] words = new long[2];
        // arrayBaseOffset is the offset of element 0, so base + 8 addresses words[1].
        long base = unsafe.arrayBaseOffset(long[].class);
        // The put methods take the object first and then the offset, while the get methods take
        // the offset first and then the object.
        accessor.putDouble(words, base, 1.5);
        // The double is stored as its raw IEEE bits in the long slot.
        assertEquals(Double.doubleToLongBits(1.5), words[0]);
        assertEquals(1.5, accessor.getDouble(base, words), 0);
        accessor.putFloat(words, base + 8, -2.25f);
        assertEquals(-2.25f, accessor.getFloat(base + 8, words), 0);

        byte[] bytes = {1, 2, 3, 4, 5, 6, 7, 8};
        long bytesBase = unsafe.arrayBaseOffset(byte[].class);
        // Each byte lands at its own index and leaves its neighbours alone.
        accessor.putByte(bytes, bytesBase + 1, (byte) -7);
        accessor.putBoolean(bytes, bytesBase + 6, false);
        assertArrayEquals(new byte[] {1, -7, 3, 4, 5, 6, 0, 8}, bytes);
        // Byte 5 holds 6; any nonzero byte reads as true.
        assertTrue(accessor.getBoolean(bytesBase + 5, bytes));
        assertFalse(accessor.getBoolean(bytesBase + 6, bytes));
        accessor.putBoolean(bytes, bytesBase + 6, true);
        // true is stored as 1.
        assertEquals(1, bytes[6]);
        // This accessor reports that it cannot do unsafe copies.
        assertFalse(accessor.supportsUnsafeCopy());
    }

    @Test
    public void dismissDispatcherRoutesByKind() {
        // Both methods do nothing; the dialog is only compared by identity.
        DialogInterface dialog = new DialogInterface() {
            @Override
            public void cancel() {
            }

            @Override
            public void dismiss() {
            }
        };
        a adView = new a();
        b0 presenter = new b0();
        l other = new l();
        // Kinds 0 and 1 go with the two specific receivers; kind 7 with the third receiver must
        // still deliver the dialog to it, so each receiver ends up with the same dialog.
        new DismissDispatcher(adView, 0).onDismiss(dialog);
        new DismissDispatcher(presenter, 1).onDismiss(dialog);
        new DismissDispatcher(other, 7).onDismiss(dialog);
        assertSame(dialog, adView.dismissedDialog);
        assertSame(dialog, presenter.dismissedDialog);
        assertSame(dialog, other.dismissedDialog);
    }

    @Test
    public void resumableContinuationResumesTheLoadWhenTheSourceGetsAValue() {
        List<Object> results = new ArrayList<>();
        Continuation<Object> completion = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                results.add(result);
            }
        };
        LoaderScope loader = new LoaderScope(new SourceFlow());
        // With no value in the source, load returns the COROUTINE_SUSPENDED marker and does not
        // call the completion yet.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), SuspendCalls.load(loader, completion));
        assertTrue(results.isEmpty());
        // Setting a value resumes the suspended load: the completion gets "clip", loaded holds it,
        // and the source is cleared back to null once the value is taken.
        loader.source.values.setValue("clip");
        assertEquals(List.of("clip"), results);
        assertEquals("clip", loader.loaded);
        assertNull(loader.source.values.getValue());
        // A value already there is taken without suspending.
        loader.source.values.setValue("next");
        assertEquals("next", SuspendCalls.load(loader, completion));
        // The fast path returns the value directly and does not call the completion, so it still
        // has one result.
        assertEquals(1, results.size());
    }

    @Test
    public void arrayPrefixFunctionPlacesSizesBySelector() {
        // The sizes add up to 10 within a space of 20.
        int[] sizes = {3, 5, 2};
        int[] out = new int[3];
        ScreenDensity density = new ScreenDensity(1f);
        // PREFIX_SUM ignores direction and gives running sums: 0, 0+3, 3+5.
        ArrayPrefixFunction.PREFIX_SUM.invoke(20, sizes, Direction.Rtl, density, out);
        assertArrayEquals(new int[] {0, 3, 8}, out);
        ArrayPrefixFunction.START_ARRANGEMENT.invoke(20, sizes, Direction.Ltr, density, out);
        assertArrayEquals(new int[] {0, 3, 8}, out);
        // Right to left the first size sits at the right edge.
        ArrayPrefixFunction.START_ARRANGEMENT.invoke(20, sizes, Direction.Rtl, density, out);
        // Placing from the right edge: 20-3=17, 17-5=12, 12-2=10.
        assertArrayEquals(new int[] {17, 12, 10}, out);
        new ArrayPrefixFunction(5, 2).invoke(20, sizes, Direction.Ltr, density, out);
        // The offsets still step by 3 and 5; only the starting offset differs.
        assertArrayEquals(new int[] {10, 13, 18}, out);
    }

    @Test
    public void relativeMoveToIsAValueTaggedThree() {
        RelativeMoveTo move = new RelativeMoveTo(1f, -2f);
        // The command type is fixed at 3; equality and hash come from the two coordinates, so
        // swapping them gives a different command.
        assertEquals(3, move.commandType);
        assertEquals(new RelativeMoveTo(1f, -2f), move);
        assertEquals(new RelativeMoveTo(1f, -2f).hashCode(), move.hashCode());
        assertNotEquals(new RelativeMoveTo(-2f, 1f), move);
    }
}

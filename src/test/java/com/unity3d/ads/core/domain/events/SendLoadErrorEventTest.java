/*
 * Tests SendLoadErrorEvent, which turns a load failure into an operative LOAD_ERROR event and
 * hands it to the operative-event API. A recording API captures each send's arguments, and decode
 * reads the protobuf payload back into a map keyed by field number, so assertions check both the
 * envelope and the encoded error fields. Further tests cover the failure-reason to error-type
 * table, the skipping of non-gateway network failures, and the rule that send errors are logged
 * while cancellation is rethrown.
 */
package com.unity3d.ads.core.domain.events;

import static org.junit.Assert.*;
import static unnamed.OperativeEventErrorType.*;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.data.model.AssetCacheTracker;
import com.unity3d.ads.core.data.model.LoadResult.Failure;
import com.unity3d.ads.core.data.model.exception.GatewayException;
import com.unity3d.ads.core.data.model.exception.UnityAdsNetworkException;
import com.unity3d.ads.core.domain.LoadContext;
import com.unity3d.ads.core.log.Logger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.AdFormat;
import unnamed.OperativeEventErrorType;
import unnamed.OperativeEventType;

// Robolectric although no Android class runs here: kotlinx probes android.os.Build on its exception
// paths, and in a plain JVM that leaves the class unusable for the Robolectric tests after it.
@RunWith(RobolectricTestRunner.class)
public class SendLoadErrorEventTest {
    /**
     * Passed as the opportunity id on every send and expected back unchanged as the second
     * argument.
     */
    static final ByteString OPPORTUNITY = ByteString.copyFromUtf8("opp");

    // Records each send; throws `failWith` instead when set.
    static class Api implements GetOperativeEventApi {
        final List<Object[]> sent = new ArrayList<>();
        RuntimeException failWith;

        @Override
        public Object invoke(OperativeEventType type, ByteString opportunityId, ByteString requestId, ByteString data,
                             String placementServerId, AdFormat adFormat, Continuation<? super Unit> c) {
            // Throwing before recording keeps sent empty on the failure paths.
            if (failWith != null) throw failWith;
            sent.add(new Object[]{type, opportunityId, requestId, data, placementServerId, adFormat});
            // Returning Unit directly means the call completes without suspending.
            return Unit.INSTANCE;
        }
    }

    /**
     * Keeps only the throwable of each error call, so tests can check the identity of what was
     * logged.
     */
    static class RecordingLogger extends Logger {
        final List<Throwable> errors = new ArrayList<>();

        @Override
        public void error(String message, Throwable throwable) { errors.add(throwable); }
    }

    final Api api = new Api();
    final RecordingLogger logger = new RecordingLogger();

    void send(Failure failure, LoadContext context, boolean banner) throws InterruptedException {
        SendLoadErrorEvent event = new SendLoadErrorEvent(api, logger);
        // runBlocking waits for the suspend invoke and rethrows what escapes it, which is how the
        // cancellation test receives the exception.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> event.invoke(failure, OPPORTUNITY, context, banner, c));
    }

    // Field number -> value (varints as Long, length-delimited as ByteString).
    static Map<Integer, Object> decode(ByteString bytes) throws Exception {
        // Reads tags until readTag returns 0 at end of input. Length-delimited fields are read as
        // bytes and other wire types as int64, and a later occurrence of a field number overwrites
        // an earlier one.
        CodedInputStream in = bytes.newCodedInput();
        Map<Integer, Object> fields = new HashMap<>();
        for (int tag; (tag = in.readTag()) != 0; ) {
            boolean delimited = WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_LENGTH_DELIMITED;
            fields.put(WireFormat.getTagFieldNumber(tag), delimited ? in.readBytes() : (Object) in.readInt64());
        }
        return fields;
    }

    @Test
    public void sendsLoadErrorWithFullPayload() throws Exception {
        // When a cause is given, its message ("gateway down") is what gets encoded as field 2, not
        // the third argument.
        Failure failure = new Failure("timeout", "debug", "msg", new GatewayException("gateway down"), ByteString.copyFromUtf8("tok"));
        AssetCacheTracker tracker = new AssetCacheTracker(new AssetCacheTracker.Snapshot(true, 2048L, 30L, 3, 2));
        // The load started 5000 ms ago, so the encoded elapsed time must be at least 5000; the
        // 60000 ceiling only allows for a slow run.
        LoadContext context = new LoadContext(new AdObject(ByteString.copyFromUtf8("req"), tracker, "placement"), System.currentTimeMillis() - 5000);
        send(failure, context, true);

        Object[] sent = api.sent.get(0);
        assertEquals(OperativeEventType.OPERATIVE_EVENT_TYPE_LOAD_ERROR, sent[0]);
        assertEquals(OPPORTUNITY, sent[1]);
        assertEquals(ByteString.copyFromUtf8("req"), sent[2]);
        assertEquals("placement", sent[4]);
        // A banner load is sent with the banner ad format.
        assertEquals(AdFormat.AD_FORMAT_BANNER, sent[5]);
        Map<Integer, Object> payload = decode((ByteString) sent[3]);
        assertEquals((long) OPERATIVE_EVENT_ERROR_TYPE_TIMEOUT.getNumber(), payload.get(1));
        assertEquals("gateway down", ((ByteString) payload.get(2)).toStringUtf8());
        assertEquals(ByteString.copyFromUtf8("tok"), payload.get(3));
        long elapsed = (Long) payload.get(4);
        assertTrue(elapsed >= 5000 && elapsed < 60000);
        // Fields 5 to 9 copy the cache snapshot in constructor order: the true flag encodes as
        // varint 1, followed by 2048, 30, 3 and 2.
        assertEquals(1L, payload.get(5));
        assertEquals(2048L, payload.get(6));
        assertEquals(30L, payload.get(7));
        assertEquals(3L, payload.get(8));
        assertEquals(2L, payload.get(9));
    }

    @Test
    public void withoutContextOnlyTypeAndMessageAreSent() throws Exception {
        // Without a context there is no request id, placement or format. The request id goes out
        // as empty bytes, the other two as null, and the payload carries only fields 1 and 2, with
        // the third argument as the message.
        send(new Failure("adviewer", null, "viewer crashed", null, null), null, false);

        Object[] sent = api.sent.get(0);
        assertEquals(ByteString.EMPTY, sent[2]);
        assertNull(sent[4]);
        assertNull(sent[5]);
        Map<Integer, Object> payload = decode((ByteString) sent[3]);
        assertEquals(2, payload.size());
        assertEquals((long) OPERATIVE_EVENT_ERROR_TYPE_AD_VIEWER.getNumber(), payload.get(1));
        assertEquals("viewer crashed", ((ByteString) payload.get(2)).toStringUtf8());
    }

    @Test
    public void errorTypeMapping() throws Exception {
        // Several download-related reasons collapse to DOWNLOAD_FAILED and both timeout variants
        // map to TIMEOUT, while no_fill or a null reason gives no type.
        Object[][] table = {
                {"invalid_url", OPERATIVE_EVENT_ERROR_TYPE_DOWNLOAD_FAILED}, {"asset_cache", OPERATIVE_EVENT_ERROR_TYPE_DOWNLOAD_FAILED},
                {"webview_assets_cache", OPERATIVE_EVENT_ERROR_TYPE_DOWNLOAD_FAILED}, {"no_webview_entry_point", OPERATIVE_EVENT_ERROR_TYPE_DOWNLOAD_FAILED},
                {"invalid_admarkup", OPERATIVE_EVENT_ERROR_TYPE_INVALID_AD_MARKUP}, {"adviewer", OPERATIVE_EVENT_ERROR_TYPE_AD_VIEWER},
                {"gateway", OPERATIVE_EVENT_ERROR_TYPE_GATEWAY}, {"timeout", OPERATIVE_EVENT_ERROR_TYPE_TIMEOUT},
                {"timeout_initialization", OPERATIVE_EVENT_ERROR_TYPE_TIMEOUT}, {"no_fill", null}, {null, null}};
        for (Object[] row : table) {
            assertEquals(row[1], SendLoadErrorEvent.Companion.errorTypeFor(new Failure((String) row[0], null, null, null, null)));
        }
        // Network failures are skipped, except gateway ones.
        assertNull(SendLoadErrorEvent.Companion.errorTypeFor(new Failure("timeout", null, null, new UnityAdsNetworkException("offline"), null)));
        assertEquals(OPERATIVE_EVENT_ERROR_TYPE_GATEWAY,
                SendLoadErrorEvent.Companion.errorTypeFor(new Failure("gateway", null, null, new GatewayException("502"), null)));

        // With no error type, the event is not sent at all.
        send(new Failure("timeout", null, null, new UnityAdsNetworkException("offline"), null), null, false);
        assertTrue(api.sent.isEmpty());
    }

    @Test
    public void sendErrorIsLoggedButCancellationPropagates() throws Exception {
        Failure failure = new Failure("gateway", "dbg", null, null, null);
        api.failWith = new IllegalStateException("backend down");
        // An ordinary exception from the API goes to the logger and does not leave invoke.
        send(failure, null, false);
        assertSame(api.failWith, logger.errors.get(0));

        api.failWith = new CancellationException("cancelled");
        // A CancellationException must leave invoke without being logged, so cancelling the caller
        // still works; the logger still holds only the first error.
        try {
            send(failure, null, false);
            fail("cancellation swallowed");
        } catch (CancellationException expected) {
            assertEquals(1, logger.errors.size());
        }
    }
}

/*
 * Drives ReportDelivery and its two callers, the upload worker and DeliveryOwner, by calling their
 * suspend methods directly with hand-made continuations instead of through a coroutine runner. The
 * backend lambda stores each report it receives and suspends, so every send stays open until
 * answer resumes the oldest one with true or false. The done continuation then receives what the
 * caller finally returns. Reports waiting to go out live in delivery.pending, keyed by id, and the
 * tests check which ids remain after each outcome; the timeout test uses real futures under
 * runBlocking instead.
 */
package com.moloco.sdk.internal.error.crash.delivery;

import static org.junit.Assert.*;

import com.moloco.sdk.internal.error.crash.delivery.CrashReportUploadWorker.Result;
import com.moloco.sdk.internal.error.crash.model.CrashReportModel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.future.FutureKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Robolectric although no Android class runs here: kotlinx probes android.os.Build on its exception
// paths, and in a plain JVM that leaves the class unusable for the Robolectric tests after it.
@RunWith(RobolectricTestRunner.class)
public class ReportDeliveryTest {
    /**
     * The marker a suspend function returns when it has parked its continuation instead of
     * finishing. The entry points must return this same object while a send is open.
     */
    static final Object SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    // A backend that holds every send until the test answers it.
    final List<CrashReportModel> sent = new ArrayList<>();
    final List<Continuation<Object>> waiting = new ArrayList<>();
    /**
     * Has the shape of a compiled suspend lambda: the report comes first, its continuation second,
     * and SUSPENDED is the result, so nothing returns until the test resumes it.
     */
    final Function2<Object, Object, Object> backend = (model, k) -> {
        sent.add((CrashReportModel) model);
        waiting.add((Continuation<Object>) k);
        return SUSPENDED;
    };
    final ReportDelivery delivery = new ReportDelivery(backend);

    void answer(boolean taken) {
        // Resumes sends in the order they were made, passing the plain boolean as a successful
        // Result value. Calling it with nothing waiting throws IndexOutOfBoundsException.
        waiting.remove(0).resumeWith(taken);
    }

    // The caller's side: records what the suspended call finally returns.
    Object returned;
    /**
     * Top-level completion: it runs in an empty context and only stores the final value.
     */
    final Continuation<Object> done = new Continuation<Object>() {
        public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        public void resumeWith(Object result) { returned = result; }
    };

    // A calling state machine, as the delivery methods expect their callers to be.
    static ContinuationImpl caller(Continuation completion) {
        // invokeSuspend rethrows a failed result and otherwise passes the value up, so a callee
        // that finishes through this object hands its result straight to completion.
        return new ContinuationImpl(completion) {
            @Override
            public Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                return result;
            }
        };
    }

    void keep(String... ids) {
        // Puts reports straight into the pending map. The trace text is derived from the id, so
        // sends can be matched back to their report.
        for (String id : ids) delivery.pending.put(id, new CrashReport(id, "trace of " + id));
    }

    List<String> sentIds() {
        List<String> ids = new ArrayList<>();
        for (CrashReportModel m : sent) ids.add(m.id);
        return ids;
    }

    @Test
    public void workerSuspendsUntilTheBackendAnswers() {
        keep("a");
        CrashReportUploadWorker worker = new CrashReportUploadWorker(delivery, "a");
        assertSame(SUSPENDED, worker.doWork(done));
        // The worker wraps its own continuation in a KeyedContinuation before it reaches the
        // backend.
        assertTrue(waiting.get(0) instanceof KeyedContinuation);
        assertEquals("trace of a", sent.get(0).stackTrace);
        // false means the backend did not take the report, so the worker asks for a retry and
        // keeps the report pending.
        answer(false);
        assertEquals(Result.RETRY, returned);
        assertTrue(delivery.pending.containsKey("a"));

        assertSame(SUSPENDED, worker.doWork(done));
        answer(true);
        assertEquals(Result.SUCCESS, returned);
        assertTrue(delivery.pending.isEmpty());
        // Nothing left to send: fails at once.
        assertEquals(Result.FAILURE, worker.doWork(done));
        assertEquals(2, sent.size());
    }

    @Test
    public void retryFailsThenSucceeds() {
        // Two attempts are allowed. The first refusal leaves returned null because the caller has
        // not completed yet, and the second success resumes it with a list of the delivered ids.
        assertSame(SUSPENDED, delivery.sendWithRetry(2L, new CrashReport("a", "t"), caller(done)));
        answer(false);
        assertNull(returned);
        answer(true);
        assertEquals(Collections.singletonList("a"), returned);
        assertEquals(Arrays.asList("a", "a"), sentIds());
    }

    @Test
    public void batchStopsAtAReportThatKeepsFailing() {
        keep("a", "b", "c");
        DeliveryOwner owner = new DeliveryOwner(delivery, 2);
        // Owner with a limit of 2: a is taken, b is refused twice, and the pass stops with FALSE
        // without sending c. That leaves b and c pending, in that order.
        assertSame(SUSPENDED, owner.process(caller(done)));
        answer(true);
        answer(false);
        answer(false);
        assertEquals(Boolean.FALSE, returned);
        assertEquals(Arrays.asList("a", "b", "b"), sentIds());
        assertEquals(Arrays.asList("b", "c"), new ArrayList<>(delivery.pending.keySet()));
        assertEquals(1, owner.delivered);

        // The second pass sends b and c, and both are taken, so the total delivered reaches 3 over
        // 2 passes.
        owner.process(caller(done));
        answer(true);
        answer(true);
        assertEquals(Boolean.TRUE, returned);
        assertEquals(3, owner.delivered);
        assertEquals(2, owner.passes);
    }

    @Test
    public void timedSendGivesUpAfterTheTimeout() throws Exception {
        // This backend completes after about 40 ms on another thread, well inside the 1000 ms
        // limit.
        ReportDelivery slow = new ReportDelivery((model, k) -> FutureKt.await(
                CompletableFuture.supplyAsync(() -> true, CompletableFuture.delayedExecutor(40, TimeUnit.MILLISECONDS)), (Continuation) k));
        slow.pending.put("a", new CrashReport("a", "t"));
        slow.pending.put("b", new CrashReport("b", "t"));
        // Only a is sent and removed; b stays pending, and lastSendMs records at least the 40 ms
        // delay.
        assertEquals(Boolean.TRUE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, k) -> slow.sendTimed(1000L, caller(k))));
        assertTrue(slow.lastSendMs >= 40);
        assertEquals(Collections.singleton("b"), slow.pending.keySet());

        // A deferred that is never completed keeps the send open until the 50 ms limit ends it.
        // The result is FALSE, lastSendMs is at least 50, and a stays pending.
        ReportDelivery silent = new ReportDelivery((model, k) -> CompletableDeferredKt.CompletableDeferred(null).await((Continuation) k));
        silent.pending.put("a", new CrashReport("a", "t"));
        assertEquals(Boolean.FALSE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, k) -> silent.sendTimed(50L, caller(k))));
        assertTrue(silent.lastSendMs >= 50);
        assertTrue(silent.pending.containsKey("a"));
    }
}

/*
 * Tests a runnable that picks one of many operations by the int kind passed to its constructor and
 * applies it to a receiver, an argument and an extra value. The helper run builds one such
 * runnable and calls run directly on the test thread, so effects can be asserted at once. The
 * fields wire a small Firestore client: a local cache over persistence for user ALICE, a stream
 * controller with the network on, and a sync coordinator whose callback appends each emitted
 * change map to emitted. Through these, the kinds that write mutations, look up named queries and
 * load bundles can be checked in the caches, the write pipeline and emitted.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.LoadBundleTask;
import com.google.firebase.firestore.LoadBundleTaskProgress;
import com.google.firebase.firestore.bundle.BundleMetadata;
import com.google.firebase.firestore.core.AsyncEventListener;
import com.google.firebase.firestore.core.Query;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ResourcePath;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import io.bidmachine.AdsFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
    // Firestore client with user alice, network on, emitted snapshots collected.
    final Persistence persistence = new Persistence();
    final LocalCache store = new LocalCache(persistence, DispatchRunnableTest.ALICE);
    final StreamController streams = new StreamController(store);
    final SyncCoordinator sync = new SyncCoordinator(store, streams, DispatchRunnableTest.ALICE);
    final com.google.firebase.firestore.core.FirestoreClient client = new com.google.firebase.firestore.core.FirestoreClient();
    final List<Map> emitted = new ArrayList<>();
    {
        // JUnit makes a new instance for each test, so every test starts with empty caches, a
        // fresh client and an empty emitted list.
        client.g = store;
        client.i = sync;
        sync.callback = (changes, error) -> emitted.add(changes);
        streams.enableNetwork();
    }

    static void run(int kind, Object receiver, Object argument, Object extra) {
        new TaskRunner(kind, receiver, argument, extra).run();
    }

    static DocumentKey key(String path) {
        return DocumentKey.fromPathString(path);
    }

    @Test
    public void loadErrorIsCountedAndReported() {
        LoadRunner.Task task = new LoadRunner.Task();
        List<IOException> errors = new ArrayList<>();
        IOException error = new IOException();
        // Kind 0 hands the error to the listener and also counts it on the task.
        run(0, task, (LoadCallbacks.Listener) errors::add, error);
        assertEquals(Arrays.asList(error), errors);
        assertEquals(1, task.errorCount);
    }

    @Test
    public void dispatchHandsTheOperationTheDispatcherAndListener() {
        CallbackDispatcher dispatcher = new CallbackDispatcher(0, null, null);
        LoadCallbacks.Listener listener = e -> {
        };
        Object[] seen = new Object[2];
        // This constructor takes the dispatcher, an operation and a listener, and calls the
        // operation with the dispatcher and the listener.
        new TaskRunner(dispatcher, (source, l) -> {
            seen[0] = source;
            seen[1] = l;
        }, listener).run();
        assertArrayEquals(new Object[] {dispatcher, listener}, seen);
    }

    @Test
    public void loadEventsReachTheAttachedListenerOrAreDropped() {
        AdPlacement placement = new AdPlacement();
        AdLoadRequest request = new AdLoadRequest();
        AdResponse response = new AdResponse();
        AdLoadOutcome outcome = new AdLoadOutcome();
        AdDetails details = new AdDetails();
        // No provider is attached yet, so both events are dropped without any error.
        run(5, placement, request, response);
        run(6, placement, outcome, details);
        List<Object> seen = new ArrayList<>();
        placement.provider = new AdProvider() {
            public void onLoadEvent(AdPlacement p, AdLoadRequest r, AdResponse a) {
                seen.addAll(Arrays.asList(p, r, a));
            }

            public void onLoadResult(AdPlacement p, AdLoadOutcome o, AdDetails d) {
                seen.addAll(Arrays.asList(p, o, d));
            }
        };
        run(5, placement, request, response);
        run(6, placement, outcome, details);
        AdController controller = new AdController();
        // The controller has no callback yet, so this event is dropped as well.
        run(24, controller, request, response);
        controller.callback = (c, r, a) -> seen.addAll(Arrays.asList(c, r, a));
        run(24, controller, request, response);
        assertEquals(Arrays.asList(placement, request, response, placement, outcome, details, controller, request, response), seen);
        // A null request throws a NullPointerException for both kinds, and seen stays at 9, so the
        // check comes before anything is forwarded.
        for (int kind : new int[] {5, 24}) {
            try {
                run(kind, kind == 5 ? placement : controller, null, response);
                fail();
            } catch (NullPointerException expected) {
            }
        }
        assertEquals(9, seen.size());
    }

    @Test
    public void adServiceGetsTheAdBeforeTheListenerAndTheError() {
        List<Object> seen = new ArrayList<>();
        AppLovinAdLoadListener listener = new AppLovinAdLoadListener() {
            public void adReceived(AppLovinAd ad) {
                seen.add(ad);
            }

            public void failedToReceiveAd(int code) {
                seen.add(code);
            }
        };
        AppLovinAd ad = new AppLovinAd() {
        };
        // Kind 8 passes the ad to adReceived; kind 9 takes the error as its argument and the
        // listener as its extra value, and passes the error's code 204 to failedToReceiveAd.
        run(8, new AppLovinAdServiceImpl(), listener, ad);
        run(9, new AppLovinAdServiceImpl(), new AppLovinError(204), listener);
        assertEquals(Arrays.asList(ad, 204), seen);
    }

    @Test
    public void forwardersToStandInsGoThrough() {
        com.google.android.exoplayer2.drm.j.a drm = new com.google.android.exoplayer2.drm.j.a();
        Exception error = new Exception();
        // Kind 20 records the error on the first object.
        run(20, drm, new com.google.android.exoplayer2.drm.j(), error);
        assertSame(error, drm.lastError);
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // Kind 26 puts the bitmap into the image view, which then has a drawable.
        run(26, new com.applovin.impl.sdk.l(), Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888), view);
        assertNotNull(view.getDrawable());
        // Stand-ins that do nothing: the casts and the call must still go through.
        run(2, new com.my.tracker.obfuscated.d(), new com.huawei.hms.iap.entity.ProductInfoReq(), new ArrayList());
        run(3, new com.my.tracker.obfuscated.d(), new com.huawei.hms.iap.entity.ProductInfoResult(), new ArrayList());
        run(4, new io.bidmachine.o(), new io.bidmachine.protobuf.sdk.MaskedSignals.Builder(), new SignalsCallback() {
        });
        run(7, com.vungle.ads.internal.protos.Sdk.SDKError.Reason.UNKNOWN_ERROR, "m", new com.vungle.ads.internal.util.t());
        run(14, new io.bidmachine.BidTokenCallback() {
        }, RuntimeEnvironment.getApplication(), new io.bidmachine.AdPlacementConfig());
        run(15, new com.my.tracker.campaign.CampaignService(), "data", new CampaignCallback() {
        });
        run(17, new com.google.firebase.crashlytics.internal.common.CrashlyticsCore(), new Throwable(), new HashMap());
        run(27, new com.mbridge.msdk.config.component.info.InfoCpt(), new java.util.concurrent.atomic.AtomicBoolean(), new com.mbridge.msdk.config.component.base.b());
        // Kind 19 runs once with info.o false and once with it true; either way it must complete
        // without throwing.
        androidx.fragment.app.c0 op = new androidx.fragment.app.c0(new androidx.fragment.app.Fragment());
        androidx.fragment.app.g info = new androidx.fragment.app.g();
        run(19, op, op, info);
        info.o = true;
        run(19, op, op, info);
    }

    @Test
    public void firestoreEventReachesTheListenerUntilMuted() {
        List<Object> seen = new ArrayList<>();
        AsyncEventListener<Object> listener = new AsyncEventListener<>((value, error) -> seen.add(value));
        // The first value is delivered; after c is set to true, the second one is not.
        run(10, listener, "v1", null);
        listener.c = true;
        run(10, listener, "v2", null);
        assertEquals(Arrays.asList("v1"), seen);
    }

    @Test
    public void callTaskForwardsTheTasksOutcomeOrTheCallablesFailure() {
        TaskCompletionSource<Object> ok = new TaskCompletionSource<>(), failed = new TaskCompletionSource<>(), thrown = new TaskCompletionSource<>(), error = new TaskCompletionSource<>();
        // A direct executor runs the continuation inline, so the completion source is settled
        // before the next assertion.
        java.util.concurrent.Executor direct = Runnable::run;
        // Kind 11 copies the callable's task result or task exception into the completion source.
        run(11, (TaskCallable) () -> Tasks.forResult("x"), direct, ok);
        assertEquals("x", ok.getTask().getResult());
        IOException failure = new IOException();
        run(11, (TaskCallable) () -> Tasks.forException(failure), direct, failed);
        assertSame(failure, failed.getTask().getException());
        // An exception thrown by the callable itself also becomes the source's exception.
        run(11, (TaskCallable) () -> {
            throw failure;
        }, direct, thrown);
        assertSame(failure, thrown.getTask().getException());
        AssertionError fatal = new AssertionError();
        // An Error is not passed on as is: it is wrapped in a new exception that carries a fixed
        // message, with the Error as its cause.
        run(11, (TaskCallable) () -> {
            throw fatal;
        }, direct, error);
        assertEquals("Unhandled throwable in callTask.", error.getTask().getException().getMessage());
        assertSame(fatal, error.getTask().getException().getCause());
    }

    @Test
    public void queueItemHandsThePayloadToTheTarget() {
        List<DeliveryPayload> seen = new ArrayList<>();
        DeliveryPayload payload = new DeliveryPayload();
        run(12, new QueueHandler.Item(), payload, (DeliveryTarget) seen::add);
        assertEquals(Arrays.asList(payload), seen);
    }

    @Test
    public void pendingIsClearedBeforeTheActionIsPosted() {
        PendingQueue queue = new PendingQueue();
        queue.pending.add("old");
        Handler handler = new Handler(Looper.getMainLooper());
        try {
            // A null action fails before pending is cleared, so the old entry stays.
            run(13, queue, handler, null);
            fail();
        } catch (NullPointerException expected) {
            assertEquals(1, queue.pending.size());
        }
        int[] sizeSeen = {-1};
        // With an action, pending is cleared at once, but the action runs only after the looper is
        // drained and then sees the empty list.
        run(13, queue, handler, (Runnable) () -> sizeSeen[0] = queue.pending.size());
        assertTrue(queue.pending.isEmpty());
        assertEquals(-1, sizeSeen[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, sizeSeen[0]);
    }

    @Test
    public void configListenerGetsKeyAndContainer() {
        Object[] seen = new Object[2];
        ConfigContainer container = new ConfigContainer();
        // Kind 16 calls the consumer with the argument first and the extra value second.
        run(16, (com.google.android.gms.common.util.BiConsumer<String, ConfigContainer>) (k, c) -> {
            seen[0] = k;
            seen[1] = c;
        }, "key", container);
        assertArrayEquals(new Object[] {"key", container}, seen);
    }

    @Test
    public void animationEndReleasesTheViewAndFinishesTheEffect() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        ImageView child = new ImageView(RuntimeEnvironment.getApplication());
        parent.addView(child);
        // startViewTransition keeps the child attached to its parent after removeView until the
        // transition ends.
        parent.startViewTransition(child);
        parent.removeView(child);
        androidx.fragment.app.c0 op = new androidx.fragment.app.c0(new androidx.fragment.app.Fragment());
        androidx.fragment.app.c effect = new androidx.fragment.app.c(op);
        op.effects.add(effect);
        assertSame(parent, child.getParent());
        // Kind 18 ends the transition, which detaches the child, and removes the effect from its
        // operation's list.
        run(18, parent, child, effect);
        assertNull(child.getParent());
        assertTrue(op.effects.isEmpty());
    }

    @Test
    public void writeMutationsQueuesABatchRegistersTheSourceEmitsAndFlushes() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        // Two writes go to a/1 and one to b/2, so the emitted changes have two keys, and a/1 holds
        // the later value "y".
        List<WriteOperation> writes = Arrays.asList(new WriteOperation(key("a/1"), "x"), new WriteOperation(key("a/1"), "y"), new WriteOperation(key("b/2"), "z"));
        run(21, client, writes, source);
        UserMutationQueue queue = (UserMutationQueue) store.mutationQueue;
        // All three writes go into a single batch, with id 1.
        assertEquals(1, queue.highestPendingBatchId());
        // The completion source is registered under ALICE and the batch id, to be settled when the
        // write is acknowledged.
        assertSame(source, sync.userCallbacks.get(DispatchRunnableTest.ALICE).get(1));
        Map changes = emitted.get(0);
        assertEquals(2, changes.size());
        assertEquals("y", ((MutableDocument) changes.get(key("a/1"))).value);
        // Every queued batch has been handed to the write pipeline.
        assertEquals(queue.allBatches(), streams.writePipeline);
        // The source is neither successful nor failed: it stays pending until the write is
        // acknowledged.
        assertFalse(source.getTask().isSuccessful());
        assertNull(source.getTask().getException());
        run(21, client, writes, new TaskCompletionSource<Void>());
        assertEquals(2, sync.userCallbacks.get(DispatchRunnableTest.ALICE).size());

        // With no callback, the write fails with an AssertionError, and the highest pending id
        // stays 2, so no third batch is left queued.
        sync.callback = null;
        try {
            run(21, client, writes, source);
            fail();
        } catch (AssertionError expected) {
            assertEquals(2, queue.highestPendingBatchId());
        }
    }

    @Test
    public void namedQueryIsRebuiltWithTheBundledLimitTypeOrNull() {
        com.google.firebase.firestore.core.h target = new com.google.firebase.firestore.core.h(ResourcePath.fromString("rooms"), null, new ArrayList(), new ArrayList(), 5, "s", "e");
        ((BundleCache) store.bundleCache).saveNamedQuery(new NamedQuery("latest", new BundledQuery(target, Query.LimitType.LIMIT_TO_LAST)));
        TaskCompletionSource<Query> found = new TaskCompletionSource<>(), missing = new TaskCompletionSource<>();
        // Kind 22 rebuilds the saved query with its path, limit, limit type and end bound; an
        // unknown name completes successfully with a null query.
        run(22, client, "latest", found);
        run(22, client, "other", missing);
        Query query = found.getTask().getResult();
        assertEquals(ResourcePath.fromString("rooms"), query.path);
        assertEquals(5, query.limit);
        assertEquals(Query.LimitType.LIMIT_TO_LAST, query.limitType);
        assertEquals("e", query.endAt);
        assertNull(missing.getTask().getResult());
    }

    /**
     * Frames one bundle element as its UTF-8 byte length followed by the JSON, so "{}" becomes
     * "2{}".
     */
    static String element(String json) {
        return json.getBytes(StandardCharsets.UTF_8).length + json;
    }

    /**
     * The metadata announces 2 documents, then come one named query and the two documents.
     */
    static final String BUNDLE = element("{\"metadata\":{\"id\":\"b1\",\"createTime\":{\"seconds\":10},\"totalDocuments\":2,\"totalBytes\":300}}")
            + element("{\"namedQuery\":{\"name\":\"q\",\"bundledQuery\":{\"parent\":\"rooms\",\"limit\":3}}}")
            + element("{\"document\":{\"name\":\"rooms/a\",\"fields\":{\"n\":1}}}")
            + element("{\"document\":{\"name\":\"rooms/b\",\"fields\":{\"n\":2}}}");

    /**
     * The progress listener is added before kind 23 runs, so every update is captured; the
     * stream's close only sets the flag, so the test can check that the loader closes it.
     */
    List<LoadBundleTaskProgress> load(String bundle, LoadBundleTask task, boolean[] closed) {
        List<LoadBundleTaskProgress> progress = new ArrayList<>();
        task.addOnProgressListener(progress::add);
        ByteArrayInputStream in = new ByteArrayInputStream(bundle.getBytes(StandardCharsets.UTF_8)) {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        run(23, client, new BundleStreamReader(in), task);
        return progress;
    }

    @Test
    public void bundleLoadAppliesDocumentsAndQueriesWithProgressThenSavesIt() {
        LoadBundleTask task = new LoadBundleTask();
        boolean[] closed = {false};
        List<LoadBundleTaskProgress> progress = load(BUNDLE, task, closed);
        // An update with no documents loaded, one after each of the two documents, and a last one;
        // the named query adds no update.
        assertEquals(4, progress.size());
        assertEquals(0, progress.get(0).documentsLoaded);
        assertEquals(1, progress.get(1).documentsLoaded);
        // The second document's bytes: its own element only.
        assertEquals(element("{\"document\":{\"name\":\"rooms/b\",\"fields\":{\"n\":2}}}").length(), progress.get(2).bytesLoaded - progress.get(1).bytesLoaded);
        assertEquals(LoadBundleTaskProgress.TaskState.SUCCESS, task.getTask().getResult().taskState);
        assertEquals("{\"n\":1}", ((MutableDocument) emitted.get(0).get(key("rooms/a"))).value);
        assertTrue(((RemoteDocumentCache) store.remoteDocuments).get(key("rooms/b")).isValidDocument());
        assertNotNull(((BundleCache) store.bundleCache).getNamedQuery("q"));
        assertNotNull(((BundleCache) store.bundleCache).getBundleMetadata("b1"));
        // The stream is closed after a successful load.
        assertTrue(closed[0]);

        // Loading it again finds it saved: success at once, nothing applied.
        LoadBundleTask again = new LoadBundleTask();
        assertEquals(1, load(BUNDLE, again, closed).size());
        assertEquals(LoadBundleTaskProgress.TaskState.SUCCESS, again.getTask().getResult().taskState);
        assertEquals(1, emitted.size());
    }

    @Test
    public void olderSavedBundleIsLoadedAgain() {
        ((BundleCache) store.bundleCache).saveBundleMetadata(new BundleMetadata("b1", new SnapshotVersion(new Timestamp(9, 0))));
        LoadBundleTask task = new LoadBundleTask();
        assertEquals(4, load(BUNDLE, task, new boolean[1]).size());
    }

    @Test
    public void badBundleFailsWithInvalidArgumentAndClosesTheStream() {
        // Three bad inputs: a bundle that starts with a document instead of metadata, the full
        // bundle cut short by 5 characters, and a bare length prefix with no body.
        for (String bundle : new String[] {element("{\"document\":{\"name\":\"rooms/a\",\"fields\":{}}}"), BUNDLE.substring(0, BUNDLE.length() - 5), "12"}) {
            LoadBundleTask task = new LoadBundleTask();
            boolean[] closed = {false};
            load(bundle, task, closed);
            assertEquals(FirebaseFirestoreException.Code.INVALID_ARGUMENT, ((FirebaseFirestoreException) task.getTask().getException()).code);
            assertTrue(closed[0]);
        }
        // The failed loads emit nothing and save no metadata.
        assertTrue(emitted.isEmpty());
        assertNull(((BundleCache) store.bundleCache).getBundleMetadata("b1"));
    }

    @Test
    public void finishedLoadTaskLeavesTheFormatMap() {
        AdLoadManager manager = new AdLoadManager();
        List<String> ran = new ArrayList<>();
        AdLoadTask task = new AdLoadTask("p1", () -> ran.add("p1"));
        Map<String, AdLoadTask> banners = new HashMap<>();
        banners.put("p1", task);
        banners.put("p2", new AdLoadTask("p2", () -> {
        }));
        manager.tasksByFormat.put(AdsFormat.Banner, banners);
        // Kind 25 runs the task's action and removes only that task from its format's map.
        run(25, manager, task, AdsFormat.Banner);
        assertEquals(Arrays.asList("p1"), ran);
        assertEquals(Collections.singleton("p2"), banners.keySet());
        // No map is registered for Rewarded, yet the action still runs and nothing fails.
        run(25, manager, task, AdsFormat.Rewarded);
        assertEquals(2, ran.size());
    }

    @Test
    public void resourceIsLoadedByItsNormalizedName() {
        Object[] seen = {"none"};
        // The padded, mixed-case name must resolve to a string resource whose value is
        // "Commentary"; a name with no matching resource passes null to the completion.
        run(28, RuntimeEnvironment.getApplication(), " Exo Track Role Commentary", (Completion) r -> seen[0] = r);
        assertEquals("Commentary", seen[0].toString());
        run(28, RuntimeEnvironment.getApplication(), "missing", (Completion) r -> seen[0] = r);
        assertNull(seen[0]);
    }

    @Test
    public void internalAdLoadsOrReportsTheFailureToTheListener() {
        List<Object> seen = new ArrayList<>();
        LoadListener listener = new LoadListener() {
            public void onLoaded(InternalAdLoader loader) {
                seen.add(loader);
            }

            public void onError(InternalAdLoader loader, Exception error) {
                seen.add(error);
            }
        };
        // The empty unit id makes the second load fail.
        InternalAdLoader good = new InternalAdLoader("unit"), bad = new InternalAdLoader("");
        run(29, good, RuntimeEnvironment.getApplication(), listener);
        // Kind 29 loads successfully and leaves the loader in state 3.
        assertEquals(3, good.state);
        // Kind -1 also starts a load; the failure leaves state 2, logs once under ErrorReporter
        // and reaches onError as an exception with a fixed message and an IllegalArgumentException
        // as its cause.
        run(-1, bad, RuntimeEnvironment.getApplication(), listener);
        assertEquals(2, bad.state);
        assertEquals(1, ShadowLog.getLogsForTag("ErrorReporter").size());
        Exception error = (Exception) seen.get(1);
        assertEquals("Exception loading InternalAd object", error.getMessage());
        assertTrue(error.getCause() instanceof IllegalArgumentException);
        assertSame(good, seen.get(0));
    }
}

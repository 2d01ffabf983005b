/*
 * DispatchRunnable is built from a kind, a target and an argument, and run performs that kind's
 * action on the target with the argument; the run helper creates one and runs it at once. The
 * shared fixture is one Persistence holding a LocalCache for ALICE, a StreamController and a
 * SyncCoordinator over that store, and a FirestoreClient whose g and i fields are set to them.
 * Every change map the coordinator reports is collected in emitted. Kinds 26 to 28 act through
 * that client, 21 and 22 fold playback updates into a player state, and most other kinds hand the
 * argument to a platform or library object whose state the test then reads back.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;

import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.atomic.AtomicLong;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    /**
     * A fresh Credential("bob") is treated as the same user as BOB in the user-switch test.
     */
    static final Credential ALICE = new Credential("alice"), BOB = new Credential("bob");
    static DocumentKey key(String path) {
        return DocumentKey.fromPathString(path);
    }

    /**
     * These fields are rebuilt for each test, so every test starts with an empty store whose user
     * is ALICE and with no emitted changes.
     */
    final Persistence persistence = new Persistence();
    final LocalCache store = new LocalCache(persistence, ALICE);
    final StreamController streams = new StreamController(store);
    final SyncCoordinator sync = new SyncCoordinator(store, streams, ALICE);
    final FirestoreClient client = new FirestoreClient();
    final List<Map> emitted = new ArrayList<>();
    {
        client.g = store;
        client.i = sync;
        sync.callback = (changes, error) -> emitted.add(changes);
    }

    /**
     * The action runs on the calling thread, so its direct effects and any exception reach the
     * test at once; work it posts to a handler waits, as the renderer test shows.
     */
    static void run(int kind, Object target, Object argument) {
        new DispatchRunnable(kind, target, argument).run();
    }

    @Test
    public void anyOtherKindLogsAndRethrowsThePolicyViolation() {
        PolicyException violation = new PolicyException("x");
        // Kind 29 and the negative kind both fall outside the handled kinds and rethrow the very
        // PolicyException instance they were given.
        for (int kind : new int[] {29, -1}) {
            try {
                run(kind, "MyFragment", violation);
                fail();
            } catch (PolicyException e) {
                assertSame(violation, e);
            }
        }
    }

    @Test
    public void configureIndexesMakesTheStoreSetEqualTheListInOneTransaction() {
        store.fieldIndexes.addAll(Arrays.asList("a", "b"));
        // The store's {a, b} becomes exactly the list {b, c}: a is dropped, b kept and c added,
        // all in one transaction on the shared Persistence.
        run(28, client, Arrays.asList("b", "c"));
        assertEquals(Arrays.asList("b", "c"), store.fieldIndexes);
        assertEquals(1, persistence.transactionCount);
    }

    @Test
    public void userSwitchCancelsWaitersRereadsBothUsersKeysAndRestartsStreams() throws Exception {
        ((RemoteDocumentCache) store.remoteDocuments).add(new MutableDocument(key("a/1"), new SnapshotVersion(new Timestamp(5, 0)), "A"), new SnapshotVersion(new Timestamp(5, 0)));
        // Alice's batch holds a WriteOperation, as the write path (TaskRunner 21) queues it.
        ((UserMutationQueue) store.mutationQueue).addBatch(Timestamp.now(), Arrays.asList(new WriteOperation(key("a/1"), "A2")));
        // Switching the store to BOB and back gives BOB's queue its own batch 7 for b/2 while
        // ALICE keeps her batch for a/1, so both users have pending keys.
        store.setUser(BOB);
        UserMutationQueue bobQueue = (UserMutationQueue) store.mutationQueue;
        bobQueue.batches.add(new BatchEntry(7, Timestamp.now(), Arrays.asList(new WriteEntry(key("b/2"), "B"))));
        store.setUser(ALICE);
        TaskCompletionSource<Void> waiter = new TaskCompletionSource<>();
        // ALICE's queue holds a batch, so this waiter stays pending until the credential change
        // below.
        run(26, client, waiter);
        // Enabling the network starts the watch stream once, so the restart on the switch brings
        // its starts to 2.
        streams.enableNetwork();

        run(27, client, BOB);
        // Switching users cancels every waiting write callback with CANCELLED and empties the map.
        assertEquals(FirebaseFirestoreException.Code.CANCELLED, ((FirebaseFirestoreException) waiter.getTask().getException()).code);
        assertTrue(sync.pendingWriteCallbacks.isEmpty());
        assertEquals(BOB, sync.currentUser);
        // The store reuses the queue object it kept for BOB, starts it and the index manager, and
        // continues batch numbering after BOB's highest batch: 7 + 1 = 8.
        assertSame(bobQueue, store.mutationQueue);
        assertTrue(bobQueue.started && store.indexManagerStarted);
        assertEquals(8, bobQueue.nextBatchId);
        Map changes = emitted.get(0);
        // The reread covers the keys with pending writes of either user, a/1 and b/2.
        assertEquals(new HashSet<>(Arrays.asList(key("a/1"), key("b/2"))), changes.keySet());
        // Under BOB, a/1 no longer shows ALICE's "A2" and falls back to the cached "A", while b/2,
        // absent from the cache, comes back as a document that is not valid.
        assertEquals("A", ((MutableDocument) changes.get(key("a/1"))).value);
        assertFalse(((MutableDocument) changes.get(key("b/2"))).isValidDocument());
        // With the network on, the streams restart after the switch, leaving both open and the
        // online state at 1.
        assertEquals(2, streams.watchStream.starts);
        assertTrue(streams.networkEnabled && streams.watchStream.open && streams.writeStream.open);
        assertEquals(1, streams.onlineState.state);

        // The same user again: nothing is reread, but the streams still restart.
        run(27, client, new Credential("bob"));
        // Switching to an equal credential emits nothing new, yet the watch stream restarts a
        // third time.
        assertEquals(1, emitted.size());
        assertEquals(3, streams.watchStream.starts);
        // With the network off, the streams stay as they are.
        streams.disableNetwork();
        streams.networkEnabled = false;
        run(27, client, ALICE);
        // With the network off the switch still rereads and emits a second change map.
        assertEquals(2, emitted.size());
        assertFalse(streams.networkEnabled || streams.watchStream.open);
    }

    @Test
    public void userSwitchKeepsEachUsersPendingWritesInTheirView() {
        SnapshotVersion read = new SnapshotVersion(new Timestamp(5, 0));
        ((RemoteDocumentCache) store.remoteDocuments).add(new MutableDocument(key("a/1"), read, "A"), read);
        HashSet<DocumentKey> keys = new HashSet<>(Collections.singleton(key("a/1")));
        // The write goes through a StoreTask inside a transaction, so it lands in ALICE's queue.
        persistence.callInTransaction("write", new StoreTask(store, keys, Arrays.asList(new WriteOperation(key("a/1"), "A2")), Timestamp.now(), 3));
        run(27, client, BOB);
        run(27, client, ALICE);
        // After switching away and back, ALICE's view again shows her pending "A2" over the cached
        // "A", so each user's queue survives the switch.
        assertEquals("A2", ((LocalDocumentsView) store.localDocuments).getDocuments(keys).get(key("a/1")).value);
    }

    @Test(expected = AssertionError.class)
    public void credentialChangeBeforeTheSyncEngineExistsFails() {
        // With the client's i field null, the credential change fails with an AssertionError
        // rather than doing nothing.
        client.i = null;
        run(27, client, BOB);
    }

    @Test
    public void waitForPendingWritesCompletesAtOnceOrWaitsOnTheHighestBatch() {
        TaskCompletionSource<Void> now = new TaskCompletionSource<>();
        // With no pending batches the task completes at once.
        run(26, client, now);
        assertTrue(now.getTask().isSuccessful());

        UserMutationQueue queue = (UserMutationQueue) store.mutationQueue;
        queue.addBatch(Timestamp.now(), new ArrayList());
        queue.addBatch(Timestamp.now(), new ArrayList());
        TaskCompletionSource<Void> first = new TaskCompletionSource<>(), second = new TaskCompletionSource<>();
        run(26, client, first);
        run(26, client, second);
        assertFalse(first.getTask().isSuccessful());
        assertNull(first.getTask().getException());
        // Two batches make 2 the highest batch id, so both waiters are listed under 2 in
        // registration order, and neither has completed nor failed yet.
        assertEquals(Arrays.asList(first, second), sync.pendingWriteCallbacks.get(2));
    }

    @Test
    public void forwardersReachTheirTargets() {
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        // Kind 25 completes the given task through the FirebaseFirestore target.
        run(25, new FirebaseFirestore(), done);
        assertTrue(done.getTask().isSuccessful());
        com.google.android.exoplayer2.offline.b manager = new com.google.android.exoplayer2.offline.b();
        com.google.android.exoplayer2.offline.b.c request = new com.google.android.exoplayer2.offline.b.c();
        IOException error = new IOException();
        run(19, manager, request);
        run(18, manager, error);
        // Kinds 19 and 18 hand the request and the error to the manager, which keeps each.
        assertSame(request, manager.lastRequest);
        assertSame(error, manager.lastError);
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        TrackerState state = new TrackerState();
        run(5, worker, state);
        // Kind 5 hands the tracker state to the worker.
        assertSame(state, worker.state);
        ConstraintTracker tracker = new ConstraintTracker();
        tracker.currentState = "met";
        List<Object> seen = new ArrayList<>();
        run(4, Arrays.asList((ConstraintTracker.Listener) seen::add), tracker);
        // Kind 4 gives each listener in the list the tracker's current state, here "met".
        assertEquals(Arrays.asList("met"), seen);
        // Stand-ins that do nothing: the casts and the call must still go through.
        run(24, new File("prefs"), new HashMap());
        run(8, new com.google.firebase.crashlytics.internal.common.CrashlyticsCore(), "log");
        run(7, new com.google.firebase.crashlytics.internal.common.CrashlyticsCore(), new Throwable());
        run(6, new com.google.firebase.crashlytics.internal.common.CrashlyticsCore(), new HashMap());
        run(0, new com.mbridge.msdk.config.manager.callback.c(), new HashMap());
    }

    @Test
    public void timedRunRecordsTheStartEvenWhenTheRunnableThrows() {
        LastRunRecord lastRun = new LastRunRecord();
        AtomicLong seen = new AtomicLong();
        long before = System.currentTimeMillis();
        // Kind 23 stores the current time before it calls the runnable, so the runnable already
        // sees a time at or after the test's start time.
        run(23, lastRun, (Runnable) () -> seen.set(lastRun.lastRunMillis));
        assertTrue(seen.get() >= before);
        lastRun.lastRunMillis = 0;
        try {
            run(23, lastRun, (Runnable) () -> {
                throw new IllegalStateException();
            });
            fail();
        } catch (IllegalStateException expected) {
            // The time is stored even when the runnable throws, and the exception reaches the
            // caller unchanged.
            assertTrue(lastRun.lastRunMillis >= before);
        }
    }

    // Kind 22: two child timelines, the playing period p1 starts 2000 into its window.
    static CompositePeriodTimeline timeline() {
        return new CompositePeriodTimeline(new PeriodTimeline(new TimelinePeriod("p1", 2000)), new PeriodTimeline(new TimelinePeriod("p2", 0)));
    }

    /**
     * The starting info sits in period p0 over the two-child timeline, and the two holders pair
     * with those two children; callers choose how many acknowledgements are still pending.
     */
    PeriodTimelinePlayerState playerState(int pendingAcks) {
        PeriodTimelinePlayerState state = new PeriodTimelinePlayerState(new PlaybackInfo(timeline(), new PeriodId("p0", -1), 0, 100));
        state.pendingAcks = pendingAcks;
        state.holders.add(new PeriodTimelineHolder());
        state.holders.add(new PeriodTimelineHolder());
        return state;
    }

    @Test
    public void playbackUpdatesFoldUntilAllAcksArriveThenReportThePositionInWindow() {
        PeriodTimelinePlayerState state = playerState(3);
        PlaybackInfo first = state.currentInfo;
        // With 3 acks pending this update brings only 2, so nothing is applied yet, but the change
        // is kept as pending along with its discontinuity and reason 4.
        run(22, state, new ChangeInfo(null, 2, true, 4));
        assertSame(first, state.currentInfo);
        assertTrue(state.hasPendingChange);
        CompositePeriodTimeline timeline = timeline();
        PlaybackInfo info = new PlaybackInfo(timeline, new PeriodId("p1", -1), 5000, 0);
        // The last ack applies the new info, with the discontinuity and reason taken from the
        // earlier update and the position given as 5000 plus p1's 2000 offset in its window, 7000.
        run(22, state, new ChangeInfo(info, 1, false, 0));
        assertSame(info, state.currentInfo);
        assertTrue(state.positionDiscontinuity);
        assertEquals(4, state.discontinuityReason);
        assertEquals(7000, state.discontinuityPositionUs);
        assertFalse(state.hasPendingChange);
        // Each holder takes the child timeline at its own index, so holder 1 gets the second
        // child.
        assertSame(timeline.children[1], ((PeriodTimelineHolder) state.holders.get(1)).timeline);
    }

    @Test
    public void playbackUpdateBranches() {
        // An ad period keeps the raw position.
        PeriodTimelinePlayerState ad = playerState(1);
        // Here 5000 stays 5000: the 2000 offset of p1 that the non-ad case adds is not applied.
        run(22, ad, new ChangeInfo(new PlaybackInfo(timeline(), new PeriodId("p1", 0), 5000, 0), 1, true, 2));
        assertEquals(5000, ad.discontinuityPositionUs);
        // Same period at the current position: no jump; and no discontinuity at all: none either.
        PeriodTimelinePlayerState same = playerState(1);
        run(22, same, new ChangeInfo(new PlaybackInfo(timeline(), new PeriodId("p0", -1), 100, 0), 1, true, 2));
        assertFalse(same.positionDiscontinuity);
        assertEquals(-9223372036854775807L, same.discontinuityPositionUs);
        PeriodTimelinePlayerState quiet = playerState(1);
        // An update without the discontinuity flag leaves positionDiscontinuity false even though
        // the period moves from p0 to p1.
        run(22, quiet, new ChangeInfo(new PlaybackInfo(timeline(), new PeriodId("p1", -1), 5000, 0), 1, false, 0));
        assertFalse(quiet.positionDiscontinuity);
        // The timeline turning empty resets masking and keeps the raw position.
        PeriodTimelinePlayerState emptied = playerState(1);
        emptied.maskingIndex = 3;
        emptied.maskingPositionMs = 9;
        run(22, emptied, new ChangeInfo(new PlaybackInfo(new CompositePeriodTimeline(), new PeriodId("p1", -1), 5000, 0), 1, true, 2));
        assertEquals(-1, emptied.maskingIndex);
        assertEquals(0, emptied.maskingPositionMs);
        assertEquals(5000, emptied.discontinuityPositionUs);
        // Child timelines and holders must pair up.
        PeriodTimelinePlayerState one = playerState(1);
        PlaybackInfo before = one.currentInfo;
        one.holders.remove(1);
        try {
            // One holder against two child timelines fails with IllegalStateException, and
            // currentInfo is still the old object, so the check comes before the new info is
            // stored.
            run(22, one, new ChangeInfo(new PlaybackInfo(timeline(), new PeriodId("p1", -1), 0, 0), 1, false, 0));
            fail();
        } catch (IllegalStateException expected) {
            assertSame(before, one.currentInfo);
        }
    }

    @Test
    public void otherPlayerFoldsTheSameWayAndReportsNoSeek() {
        PlaybackTimelinePlayerState state = new PlaybackTimelinePlayerState(new PlaybackInfo(new ArrayTimeline(), new PeriodId("p0", -1), 0, 0));
        state.pendingAcks = 1;
        state.seekProcessed = true;
        state.holders.add(new TimelineHolder());
        ArrayTimeline timeline = new ArrayTimeline(new PlaybackTimeline(new TimelinePeriod("p1", 300)));
        run(21, state, new ChangeInfo(new PlaybackInfo(timeline, new PeriodId("p1", -1), 50, 0), 1, true, 3));
        // Kind 21 folds the same way over a one-child timeline: p1 starts 300 into its window, so
        // 50 becomes 350, reason 3 is kept and seekProcessed is cleared.
        assertEquals(350, state.discontinuityPositionUs);
        assertEquals(3, state.discontinuityReason);
        assertFalse(state.seekProcessed);
        assertSame(timeline.children[0], ((TimelineHolder) state.holders.get(0)).timeline);
    }

    @Test
    public void configEntryPushesItsFlagToTheSettingsInstance() {
        Map.Entry<EntryKey, Object> entry = new AbstractMap.SimpleEntry<>(new EntryKey("k"), null);
        SettingsHolder.instance = null;
        try {
            // Kind 20 writes through SettingsHolder.instance, so a null instance ends in a
            // NullPointerException.
            run(20, entry, new SettingsEntry(new SettingsEntry.Config(true)));
            fail();
        } catch (NullPointerException expected) {
        }
        SettingsHolder.instance = new SettingsHolder();
        run(20, entry, new SettingsEntry(new SettingsEntry.Config(true)));
        // The entry's config flag, true, reaches the instance's delegate.
        assertTrue(SettingsHolder.instance.delegate.enabled);
    }

    @Test
    public void callableCompletesTheResultOrFailsIt() {
        ResultCompleter ok = new ResultCompleter(), failed = new ResultCompleter();
        // Kind 17 calls the callable and passes its value, 42, to the completer inside the
        // MultiAdapter.
        run(17, (java.util.concurrent.Callable) () -> 42, new MultiAdapter(ok, 0));
        assertEquals(42, ok.value);
        Exception error = new IOException();
        run(17, (java.util.concurrent.Callable) () -> {
            throw error;
        }, new MultiAdapter(failed, 0));
        // An exception thrown by the callable goes to the completer as its failure instead of
        // reaching the test.
        assertSame(error, failed.exception);
    }

    @Test
    public void viewGetsTheRectAsBounds() {
        View view = new View(RuntimeEnvironment.getApplication());
        // The view takes the rect's left, top, right and bottom as its own bounds.
        new DispatchRunnable(null, view, new Rect(1, 2, 30, 40)).run();
        assertEquals(new Rect(1, 2, 30, 40), new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom()));
    }

    @Test
    public void fragmentTransitionEndFinishesTheOperationsEffect() {
        androidx.fragment.app.c0 operation = new androidx.fragment.app.c0(new androidx.fragment.app.Fragment());
        androidx.fragment.app.g info = new androidx.fragment.app.g();
        operation.effects.add(info);
        // Kind 15 removes the given effect from the operation, leaving its effects empty.
        run(15, operation, info);
        assertTrue(operation.effects.isEmpty());
    }

    @Test
    public void deferredImageLoadRetriesAfterClearingTheFlag() throws Exception {
        // A real 4x4 PNG on disk gives both loaders an image to decode into a drawable.
        File file = File.createTempFile("img", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        for (int kind : new int[] {13, 14}) {
            ImageView view = new ImageView(RuntimeEnvironment.getApplication());
            ImageLoader loader = kind == 13 ? new ImageLoader(view) : new ImageLoaderTask(view);
            loader.loading = true;
            // Kinds 13 and 14 clear the loading flag and load the Uri again, after which the view
            // holds a drawable.
            run(kind, loader, Uri.fromFile(file));
            assertFalse(loader.loading);
            assertNotNull(view.getDrawable());
        }
    }

    @Test
    public void rendererEventsArePostedToTheDispatcherHandlerOrDropped() {
        List<Object> events = new ArrayList<>();
        RendererListener listener = events::add;
        Handler handler = new Handler(Looper.getMainLooper());
        VideoRendererBuilder builder = new VideoRendererBuilder(RuntimeEnvironment.getApplication());
        builder.eventHandler = handler;
        builder.eventListener = listener;
        Listener event = new Listener() {
        };
        // Kind 11 posts the renderer's event to the builder's handler rather than calling the
        // listener directly.
        run(11, new RendererHolder(new VideoRenderer(builder)), event);
        SecondaryEvent secondary = new SecondaryEvent(1, null);
        run(12, new RendererHolder(new SecondaryRenderer(new SecondaryDispatcher(handler, listener))), secondary);
        // A secondary dispatcher without a handler drops the event, so the secondary event arrives
        // only once.
        run(12, new RendererHolder(new SecondaryRenderer(new SecondaryDispatcher(null, listener))), secondary);
        // Nothing arrives until the main looper runs its queued messages; after idle the list
        // holds exactly the two posted events in order.
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(event, secondary), events);
    }

    @Test
    public void audioTrackIsReleasedThenTheCallbackHears() {
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, 4096, AudioTrack.MODE_STREAM);
        boolean[] released = new boolean[1];
        // Kind 10 releases the track and then runs the callback, leaving the track uninitialized.
        run(10, track, (TrackCallback) () -> released[0] = true);
        assertTrue(released[0]);
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
    }

    @Test
    public void threadSettingsAreAppliedBeforeRunning() {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().build();
        int[] priority = new int[1];
        StrictMode.ThreadPolicy[] seen = new StrictMode.ThreadPolicy[1];
        // Kind 9 sets priority 10 and the StrictMode policy on the running thread before the
        // runnable, which reads both back; the policies are compared through their text.
        run(9, new ThreadSettings(10, policy), (Runnable) () -> {
            priority[0] = android.os.Process.getThreadPriority(android.os.Process.myTid());
            seen[0] = StrictMode.getThreadPolicy();
        });
        assertEquals(10, priority[0]);
        assertEquals(policy.toString(), seen[0].toString());
    }

    @Test
    public void providerIsQueuedUntilResolvedThenItsValueAdded() {
        ProviderList list = new ProviderList();
        Provider provider = () -> "v";
        // While resolved is null, the provider itself waits in pending.
        run(3, list, provider);
        assertEquals(Collections.singleton(provider), list.pending);
        list.resolved = new HashSet<>();
        run(3, list, provider);
        // Once resolved is a set, the provider's value "v" goes into it instead.
        assertEquals(Collections.singleton("v"), list.resolved);
    }

    @Test
    public void deferredProviderIsSetOnceAndCompletesWhatWaited() {
        DeferredProvider deferred = new DeferredProvider();
        List<Provider> completed = new ArrayList<>();
        deferred.pending = completed::add;
        Provider first = () -> "1", second = () -> "2";
        // Kind 2 stores the first provider and passes it to the pending consumer.
        run(2, deferred, first);
        assertSame(first, deferred.provider);
        assertEquals(Arrays.asList(first), completed);
        try {
            run(2, deferred, second);
            fail();
        } catch (IllegalStateException e) {
            // A second provider is refused with IllegalStateException, and the first one stays.
            assertEquals("provide() can be called only once.", e.getMessage());
        }
        assertSame(first, deferred.provider);
        // A fresh provider's own starting registration takes the first provider too.
        new DispatchRunnable(2, new DeferredProvider(), first).run();
    }

    @Test
    public void backDispatcherGetsTheActivitysPlatformDispatcher() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        androidx.activity.a dispatcher = new androidx.activity.a();
        // Kind 1 gives the dispatcher the activity's platform OnBackInvokedDispatcher.
        run(1, new BackInvokerHost(activity), dispatcher);
        assertSame(activity.getOnBackInvokedDispatcher(), dispatcher.invoker);
    }
}

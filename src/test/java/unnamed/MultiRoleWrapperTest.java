/*
 * Robolectric tests for MultiRoleWrapper, one class whose constructors choose a numeric kind and
 * whose primary and secondary fields hold the state of that role. Each test builds one kind,
 * drives it through public calls, and checks the results and those fields. Shared fixtures record
 * what happens: fakes append to the calls list in the order they are reached, and
 * CallbackStub.calls is a global counter that tests read before and after an action to count
 * listener callbacks. The static logLevel is reset after every test because the logging test
 * changes it.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseIntArray;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentManager;
import com.google.firebase.firestore.bundle.BundleMetadata;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The roles of MultiRoleWrapper, one job per test, then their branches. */
@RunWith(RobolectricTestRunner.class)
public class MultiRoleWrapperTest {
    /**
     * The data-source test checks that the wrapper binds this context's application context.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so this trace starts empty every time.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * logLevel is static, and the logging test lowers it to 1 and then 0. Without this reset,
     * tests that run later would see that level. At 4, a level-3 message is filtered out, which
     * the logging test checks before it changes the level.
     */
    @After
    public void restoreLogLevel() {
        MultiRoleWrapper.logLevel = 4;
    }

    // Kind 0 wraps a fresh default source with the application context; other kinds become 0.
    @Test
    public void createDataSourceBindsAppContextToFreshSource() {
        // Two calls return sources with distinct delegates, so each call builds a new delegate and
        // does not reuse one.
        MultiRoleWrapper w = new MultiRoleWrapper(ctx, 9);
        assertEquals(0, w.kind);
        ContextDataSource first = (ContextDataSource) w.createDataSource();
        ContextDataSource second = (ContextDataSource) w.createDataSource();
        assertSame(ctx.getApplicationContext(), first.context);
        assertNotSame(first.delegate, second.delegate);
    }

    /**
     * Ext implements both extension interfaces, so one class serves both the plain and the legacy
     * loader. Its constructor rejects an empty arg, which the failure test uses to make
     * instantiation throw.
     */
    public static class Ext implements ExtractorExtension, LegacyExtractorExtension {
        public final String arg;

        public Ext(String arg) {
            if (arg.isEmpty()) throw new IllegalArgumentException("empty");
            this.arg = arg;
        }
    }

    // An extension is built from args; the legacy loader works the same way.
    @Test
    public void createExtractorInstantiatesTheExtension() {
        // The loader is given a class name and a constructor parameter type. createExtractor("x")
        // reaches Ext(String) with "x".
        MultiRoleWrapper w = new MultiRoleWrapper(new ExtensionLoader(Ext.class.getName(), String.class));
        assertEquals("x", ((Ext) w.createExtractor("x")).arg);
        // The legacy loader gives kind 2.
        MultiRoleWrapper legacy = new MultiRoleWrapper(new LegacyExtensionLoader(Ext.class.getName(), String.class));
        assertEquals(2, legacy.kind);
        assertEquals("y", ((Ext) legacy.createLegacyExtractor("y")).arg);
    }

    @Test
    public void createExtractorStopsAfterMissingClassAndReportsOtherFailures() {
        // A class that cannot be found gives null and sets the AtomicBoolean held in secondary.
        MultiRoleWrapper w = new MultiRoleWrapper(new ExtensionLoader("no.such.Extension"));
        assertNull(w.createExtractor());
        assertTrue(((AtomicBoolean) w.secondary).get());
        // Swapping in a valid loader still gives null, so once the flag is set it blocks later
        // attempts.
        w.primary = new ExtensionLoader(Ext.class.getName(), String.class);
        assertNull(w.createExtractor("x")); // never tried again

        // No such constructor: rethrown, flag stays unset.
        MultiRoleWrapper bad = new MultiRoleWrapper(new ExtensionLoader(Ext.class.getName(), Integer.class));
        // Ext has no Integer constructor. That failure is rethrown as a RuntimeException with this
        // message instead of returning null, and the flag stays unset, because only a missing
        // class sets it.
        RuntimeException e = assertThrows(RuntimeException.class, () -> bad.createExtractor(1));
        assertEquals("Error instantiating extension", e.getMessage());
        assertFalse(((AtomicBoolean) bad.secondary).get());

        // The constructor throws: logged, null, flag unset.
        MultiRoleWrapper failing = new MultiRoleWrapper(new LegacyExtensionLoader(Ext.class.getName(), String.class));
        // The empty arg makes Ext's constructor throw IllegalArgumentException. The wrapper logs
        // it under tag LogUtil and returns null.
        assertNull(failing.createLegacyExtractor(""));
        assertFalse(((AtomicBoolean) failing.secondary).get());
        assertTrue(ShadowLog.getLogsForTag("LogUtil").get(0).msg.contains("Unexpected error creating extractor"));
    }

    // The renderer sets.
    @Test
    public void createRenderersBuildsSevenConfiguredRenderers() {
        MultiRoleWrapper w = new MultiRoleWrapper(ctx, 3);
        Handler handler = new Handler(Looper.getMainLooper());
        // The listeners have empty bodies because only their identity is checked, with assertSame.
        RendererListener video = e -> { }, audio = e -> { }, text = e -> { }, meta = e -> { };
        BaseRenderer[] r = w.createRenderers(handler, video, audio, text, meta);
        // Index 3 and index 4 are both MetadataRenderer, and only r[4] is checked for the metadata
        // listener.
        Class<?>[] expected = {VideoRenderer.class, AudioRenderer.class, TextRenderer.class, MetadataRenderer.class,
            MetadataRenderer.class, MotionRenderer.class, ImageRenderer.class};
        assertEquals(expected.length, r.length);
        for (int i = 0; i < r.length; i++) assertEquals(expected[i], r[i].getClass());
        VideoRenderer v = (VideoRenderer) r[0];
        // The video renderer gets the wrapper's secondary object itself as its codec adapter
        // factory.
        assertSame(w.secondary, v.codecAdapterFactory);
        // It also gets a 5000 ms joining time and reports dropped frames at 50.
        assertEquals(5000L, v.allowedJoiningTimeMs);
        assertEquals(50, v.maxDroppedFramesToNotify);
        assertSame(handler, v.eventDispatcher.handler);
        assertSame(video, v.eventDispatcher.listener);
        AudioRenderer a = (AudioRenderer) r[1];
        assertSame(audio, a.listener);
        // The audio sink gets a processor chain with no processors, plus a capabilities object.
        assertNotNull(a.sink.processorChain);
        assertTrue(a.sink.processorChain.processors.isEmpty());
        assertNotNull(a.sink.capabilities);
        assertSame(Looper.getMainLooper(), ((TextRenderer) r[2]).looper);
        assertSame(meta, ((MetadataRenderer) r[4]).listener);
        // The image renderer uses the shared default decoder factory.
        assertSame(ImageDecoderFactory.DEFAULT, ((ImageRenderer) r[6]).decoderFactory);
    }

    @Test
    public void createRenderersLegacyBuildsSixRenderers() {
        // Kind 4 builds the legacy set. It has six renderers and only one metadata renderer.
        MultiRoleWrapper w = new MultiRoleWrapper(ctx, 4);
        Handler handler = new Handler(Looper.getMainLooper());
        // One listener object serves all four listener roles.
        LegacyRendererListener l = new LegacyRendererListener() { };
        LegacyBaseRenderer[] r = w.createRenderersLegacy(handler, l, l, l, l);
        Class<?>[] expected = {LegacyVideoRenderer.class, LegacyAudioRenderer.class, LegacyTextRenderer.class,
            LegacyMetadataRenderer.class, LegacyMotionRenderer.class, LegacyImageRenderer.class};
        assertEquals(expected.length, r.length);
        for (int i = 0; i < r.length; i++) assertEquals(expected[i], r[i].getClass());
        assertSame(handler, ((LegacyVideoRenderer) r[0]).eventHandler);
        assertNotNull(((LegacyAudioRenderer) r[1]).sink.processorChain);
    }

    /** A manifest/playlist that records the keys it was narrowed to. */
    static final class Doc implements FilterableManifest, FilterablePlaylist {
        /**
         * The parsers below produce a null key list, which means the document was not narrowed.
         */
        final List<?> keys;

        Doc(List<?> keys) {
            this.keys = keys;
        }

        /**
         * copy and copyFiltered both return a new Doc that records its argument, so a test can
         * read which keys the wrapper passed on.
         */
        @Override
        public Object copy(List<?> streamKeys) {
            return new Doc(streamKeys);
        }

        @Override
        public Object copyFiltered(List<?> streamKeys) {
            return new Doc(streamKeys);
        }
    }

    /**
     * The fake parsers ignore their input and always give keys null. A non-null key list on a
     * result therefore proves that the wrapper narrowed it.
     */
    private final Parser parser = (uri, in) -> new Doc(null);
    private final PlaylistParser playlistParser = (uri, in) -> new Doc(null);
    /**
     * The stream is empty, because the fake parsers never read it.
     */
    private final SourceInputStream input = new SourceInputStream(new ByteArrayInputStream(new byte[0]));
    /**
     * The URI is only passed along and never fetched.
     */
    private final Uri uri = Uri.parse("https://example.test/m");

    // Parse, then narrow to the stream keys; no keys keep the parsed document.
    @Test
    public void parsersNarrowToStreamKeys() throws IOException {
        // Kind 10 wraps a manifest parser and kind 11 a playlist parser. Both return the document
        // copied with keys k1 and k2.
        List<String> keys = Arrays.asList("k1", "k2");
        assertEquals(keys, ((Doc) new MultiRoleWrapper(10, parser, keys).parse(uri, input)).keys);
        assertEquals(keys, ((Doc) new MultiRoleWrapper(11, playlistParser, keys).parsePlaylist(uri, input)).keys);
        // For both null and an empty list the keys stay null, so the empty list never reaches
        // copy.
        for (List<String> none : Arrays.asList(null, Collections.<String>emptyList())) {
            assertNull(((Doc) new MultiRoleWrapper(10, parser, none).parse(uri, input)).keys);
            assertNull(((Doc) new MultiRoleWrapper(11, playlistParser, none).parsePlaylist(uri, input)).keys);
        }
    }

    // Parser factories hand out key-filtering parsers around the delegate's.
    @Test
    public void parserFactoryWrapsDelegateParsers() throws IOException {
        // The delegate compares the request and options it receives with these instances using ==.
        Request request = new Request();
        Options options = new Options();
        ParserFactory delegate = new ParserFactory() {
            @Override
            public Parser createParser() {
                calls.add("createParser");
                return parser;
            }

            @Override
            public Parser createSubsource(Request r, Options o) {
                calls.add("createSubsource " + (r == request) + " " + (o == options));
                return parser;
            }
        };
        List<String> keys = Collections.singletonList("k");
        // Kind 8 wraps a parser factory. Every parser it hands out is a kind-10 wrapper holding
        // the delegate's parser as primary, and it narrows to the keys.
        MultiRoleWrapper factory = new MultiRoleWrapper(8, delegate, keys);
        for (Parser p : Arrays.asList(factory.createParser(), factory.createSubsource(request, options))) {
            assertEquals(10, ((MultiRoleWrapper) p).kind);
            assertSame(parser, ((MultiRoleWrapper) p).primary);
            assertEquals(keys, ((Doc) p.parse(uri, input)).keys);
        }
        // Each factory method calls its delegate counterpart exactly once, passing on the same
        // request and options.
        assertEquals(Arrays.asList("createParser", "createSubsource true true"), calls);
    }

    // Playlist-parser factories likewise.
    @Test
    public void playlistFactoryWrapsDelegateParsers() throws IOException {
        PlaylistRequest request = new PlaylistRequest();
        PlaylistParserFactory delegate = new PlaylistParserFactory() {
            @Override
            public PlaylistParser create() {
                calls.add("create");
                return playlistParser;
            }

            @Override
            public PlaylistParser withRequest(PlaylistRequest r, PlaylistOptions o) {
                // Printing o shows that the null options reach the delegate unchanged.
                calls.add("withRequest " + (r == request) + " " + o);
                return playlistParser;
            }
        };
        List<String> keys = Collections.singletonList("k");
        // Kind 9 wraps a playlist-parser factory, and its parsers are kind 11.
        MultiRoleWrapper factory = new MultiRoleWrapper(9, delegate, keys);
        for (PlaylistParser p : Arrays.asList(factory.create(), factory.withRequest(request, null))) {
            assertEquals(11, ((MultiRoleWrapper) p).kind);
            assertEquals(keys, ((Doc) p.parsePlaylist(uri, input)).keys);
        }
        assertEquals(Arrays.asList("create", "withRequest true null"), calls);
    }

    // Every lifecycle event reaches the parent's dispatcher and each manager's listeners.
    @Test
    public void fragmentEventsFanOutToParentManagers() {
        // The parent fragment is attached to the top manager, so the child manager's parent chain
        // reaches top.
        FragmentHostCallback host = new FragmentHostCallback(ctx);
        FragmentManager top = new FragmentManager(host, null);
        Fragment parent = new Fragment();
        parent.mFragmentManager = top;
        FragmentManager child = new FragmentManager(host, parent);
        // Each manager gets one placeholder listener. Each callback is counted on
        // CallbackStub.calls.
        listeners(top).add(new Object());
        listeners(child).add(new Object());
        Fragment f = new Fragment();
        // The child manager exposes its dispatcher wrapper as o, of kind 15.
        MultiRoleWrapper o = child.o;
        assertEquals(15, o.kind);
        int before = CallbackStub.calls.get();
        o.dispatchOnFragmentPreAttached(f, false);
        o.dispatchOnFragmentAttached(f, false);
        o.dispatchOnFragmentPreCreated(f, false);
        o.dispatchOnFragmentCreated(f, false);
        o.dispatchOnFragmentActivityCreated(f, false);
        o.dispatchOnFragmentViewCreated(f, new android.view.View(ctx), false);
        o.dispatchOnFragmentStarted(f, false);
        o.dispatchOnFragmentResumed(f, false);
        o.dispatchOnFragmentPaused(f, false);
        o.dispatchOnFragmentSaveInstanceState(f, null, false);
        o.dispatchOnFragmentStopped(f, false);
        o.dispatchOnFragmentViewDestroyed(f, false);
        o.dispatchOnFragmentDestroyed(f, false);
        o.dispatchOnFragmentDetached(f, false);
        // 14 dispatches, each reaching the child manager and its parent's manager with one
        // callback apiece, give 14 × 2 = 28.
        assertEquals(28, CallbackStub.calls.get() - before);
    }

    @Test
    public void fragmentDispatchRunsListenerActionOnceAndRejectsNullListener() {
        FragmentManager fm = new FragmentManager(new FragmentHostCallback(ctx), null);
        int before = CallbackStub.calls.get();
        // A manager with no listeners and no parent makes no callback.
        fm.o.dispatchOnFragmentStarted(new Fragment(), false); // no listeners, no parent
        assertEquals(before, CallbackStub.calls.get());
        listeners(fm).add(new Object());
        listeners(fm).add(new Object());
        fm.o.dispatchOnFragmentStarted(new Fragment(), false);
        // Two entries in one manager raise the count by one, not two. That is why the fan-out test
        // counts one callback per manager.
        assertEquals(before + 1, CallbackStub.calls.get());
        // A null entry at the head of the list makes the next dispatch throw NullPointerException.
        listeners(fm).add(0, null);
        assertThrows(NullPointerException.class, () -> fm.o.dispatchOnFragmentStopped(new Fragment(), false));
    }

    @SuppressWarnings("unchecked")
    private static CopyOnWriteArrayList<Object> listeners(FragmentManager fm) {
        return (CopyOnWriteArrayList<Object>) fm.o.secondary;
    }

    /** Records each media event with its (mapped) window index and period id. */
    final class Recorder implements MediaEventListener {
        /**
         * Period ids are kept in the order the events arrive.
         */
        final List<MediaPeriodId> ids = new ArrayList<>();

        /**
         * Each event is logged by name with the window index as the listener receives it, after
         * mapping.
         */
        private void on(String name, int window, MediaPeriodId id) {
            calls.add(name + " " + window);
            ids.add(id);
        }

        @Override public void onLoadStarted(int w, MediaPeriodId id, MediaLoadData d) { on("started", w, id); }
        @Override public void onDownstreamFormatChanged(int w, MediaPeriodId id, MediaLoadData d) { on("format", w, id); }
        @Override public void onLoadCompleted(int w, MediaPeriodId id, LoadEventInfo i, MediaLoadData d) { on("completed", w, id); }
        @Override public void onLoadCanceled(int w, MediaPeriodId id, LoadEventInfo i, MediaLoadData d) { on("canceled", w, id); }
        @Override public void onLoadRetry(int w, MediaPeriodId id, LoadEventInfo i, MediaLoadData d) { on("retry", w, id); }
        /**
         * The error entry also carries the exception message and the boolean flag.
         */
        @Override public void onLoadError(int w, MediaPeriodId id, LoadEventInfo i, MediaLoadData d, IOException e, boolean c) {
            on("error " + e.getMessage() + " " + c, w, id);
        }
    }

    // Child-source events are re-keyed into the outer timeline and posted to the handler.
    @Test
    public void mediaEventsAreMappedAndPosted() {
        Recorder recorder = new Recorder();
        // The child window has offset 3 and one known period, sequence number 7.
        WindowInfo window = new WindowInfo("child", 3, Collections.singletonList(new MediaPeriodId("p0", 7)));
        MultiRoleWrapper w = new MultiRoleWrapper(12, window,
            new EventDispatcher(new HandlerWrapper(new Handler(Looper.getMainLooper())), recorder));
        // The event's period uid "p" differs from the window's "p0". Only its sequence number 7
        // matches.
        MediaPeriodId id = new MediaPeriodId("p", 7);
        LoadEventInfo info = new LoadEventInfo();
        MediaLoadData data = new MediaLoadData();
        w.onLoadStarted(2, id, data);
        w.onDownstreamFormatChanged(2, id, data);
        w.onLoadCompleted(2, id, info, data);
        w.onLoadCanceled(2, id, info, data);
        w.onLoadRetry(2, id, info, data);
        w.onLoadError(2, id, info, data, new IOException("io"), true);
        // Nothing has run yet, because delivery is posted to the main looper's handler.
        assertTrue(calls.isEmpty()); // posted, not run inline
        // Idling the looper runs the posted tasks in the order they were posted.
        shadowOf(Looper.getMainLooper()).idle();
        // Window index 2 is reported as 2 + 3 = 5.
        assertEquals(Arrays.asList("started 5", "format 5", "completed 5", "canceled 5", "retry 5", "error io true 5"), calls);
        for (MediaPeriodId mapped : recorder.ids) {
            // The mapped id keeps sequence number 7, and its uid becomes the pair of the child's
            // id and the event's uid.
            assertEquals(7, mapped.windowSequenceNumber);
            assertEquals(android.util.Pair.create("child", "p"), mapped.periodUid);
        }
    }

    @Test
    public void mediaEventsWithoutPeriodKeepNullAndUnknownPeriodsAreDropped() {
        Recorder recorder = new Recorder();
        // This window has offset 1 and no known periods.
        MultiRoleWrapper w = new MultiRoleWrapper(12, new WindowInfo("child", 1, Collections.emptyList()),
            new EventDispatcher(new HandlerWrapper(new Handler(Looper.getMainLooper())), recorder));
        // Without a period the event still goes out, with window 0 reported as 1 and a null id.
        w.onLoadStarted(0, null, new MediaLoadData());
        // Sequence number 9 is not among the window's periods, so this event is dropped.
        w.onLoadCompleted(0, new MediaPeriodId("p", 9), new LoadEventInfo(), new MediaLoadData());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("started 1"), calls);
        assertNull(recorder.ids.get(0));
    }

    // Tagged logging filtered by level; listeners are told even when Log is off.
    @Test
    public void logErrorWritesComponentAndErrorAtErrorLevel() {
        // logError writes "[component] " followed by the exception's toString, at error level.
        new MultiRoleWrapper("Tag").logError("sync", new IOException("timeout"));
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("Tag").get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals("[sync] java.io.IOException: timeout", item.msg);
    }

    @Test
    public void logMessageFiltersFormatsAndNotifiesListeners() {
        MultiRoleWrapper w = new MultiRoleWrapper("Tag");
        // Level 3 is below the default level 4, so nothing is logged.
        w.logMessage(3, "c", "below the level");
        assertTrue(ShadowLog.getLogsForTag("Tag").isEmpty());
        // Lowering the level to 1 lets both the level-1 and the level-3 messages through.
        MultiRoleWrapper.logLevel = 1;
        w.logMessage(1, "c", "n=%d", 5);
        // The %d conversion cannot format a String, so the unformatted text is logged.
        w.logMessage(3, "c", "bad %d", "text"); // formatting fails: raw text
        w.logMessage(1, "c", "");               // empty: nothing
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Tag");
        assertEquals(2, logs.size());
        // Level 1 maps to DEBUG and level 3 to WARN.
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertEquals("[c] n=5", logs.get(0).msg);
        assertEquals(Log.WARN, logs.get(1).type);
        assertEquals("[c] bad %d", logs.get(1).msg);

        // At level 0 the level-4 message adds no Log entry (the count stays 2), yet the one
        // registered listener is called once.
        MultiRoleWrapper.logLevel = 0;
        ((CopyOnWriteArrayList<Object>) w.secondary).add(new Object());
        int before = CallbackStub.calls.get();
        w.logMessage(4, "c", "to listeners only");
        assertEquals(before + 1, CallbackStub.calls.get());
        assertEquals(2, ShadowLog.getLogsForTag("Tag").size());
        ((CopyOnWriteArrayList<Object>) w.secondary).add(0, null);
        // A null listener at the head of the list makes logMessage throw NullPointerException.
        assertThrows(NullPointerException.class, () -> w.logMessage(4, "c", "x"));
    }

    /** A loader that records what reaches it. */
    final class RecordingLoader implements Loader {
        /**
         * The fake records only whether each argument is non-null, and keeps the order of calls.
         */
        @Override public void setListener(Listener l) { calls.add("listener " + (l != null)); }
        @Override public void setLoader(LoaderInput i) { calls.add("loader " + (i != null)); }
        @Override public void stopStreaming() { calls.add("stop"); }
        /**
         * It records the status code and whether progress was given.
         */
        @Override public void updateStatus(Status s, Progress p, Listener l) { calls.add("status " + s.code + " " + (p != null)); }
        /**
         * The wrapper's toString embeds this name.
         */
        @Override public String toString() { return "Rec"; }
    }

    // A forwarding loader that counts outcomes.
    @Test
    public void loaderForwardsAndCountsStatusOutcomes() {
        CallStats stats = new CallStats();
        // Kind 20 forwards to the loader and counts status outcomes in stats.
        MultiRoleWrapper w = new MultiRoleWrapper(20, new RecordingLoader(), stats);
        w.setListener(new Listener() { });
        w.setLoader(new LoaderInput() { });
        // The codes are 0, 2 and 0. Code 0 counts as succeeded twice and code 2 as failed once.
        w.updateStatus(new Status(0), new Progress() { }, null);
        w.updateStatus(new Status(2), null, null);
        w.updateStatus(new Status(0), null, null);
        w.stopStreaming();
        // Every call is forwarded exactly once, in the order it was made, with the arguments it
        // was given.
        assertEquals(Arrays.asList("listener true", "loader true", "status 0 true", "status 2 false", "status 0 false", "stop"), calls);
        assertEquals(2, stats.tracer.counters.succeeded.get());
        assertEquals(1, stats.tracer.counters.failed.get());
        assertEquals("MultiRoleWrapper{delegate=Rec}", w.toString());
    }

    // In-memory bundle-metadata and tracked-key stores.
    @Test
    public void storesKeepLatestEntryPerKey() {
        // Kind 29 keeps in-memory stores.
        MultiRoleWrapper w = new MultiRoleWrapper(29);
        // Two metadata objects share the id b1, which tests replacement.
        BundleMetadata first = new BundleMetadata("b1", null);
        BundleMetadata second = new BundleMetadata("b1", null);
        w.addBundleMetadata(first);
        assertSame(first, w.getBundleMetadata("b1"));
        // Adding under an existing id replaces the earlier entry.
        w.addBundleMetadata(second);
        assertSame(second, w.getBundleMetadata("b1"));
        assertNull(w.getBundleMetadata("b2"));
        // A null id finds nothing.
        assertNull(w.getBundleMetadata(null));
        TrackedKey key = new TrackedKey("k");
        w.addTrackedKey(key);
        assertSame(key, w.getByKey("k"));
        // Tracked keys live in their own store, so b1, held only as bundle metadata, is not found
        // there.
        assertNull(w.getByKey("b1"));
        // A new TrackedKey with the same key replaces the stored one.
        w.addTrackedKey(new TrackedKey("k"));
        assertNotSame(key, w.getByKey("k"));
    }

    // Whole groups, and clearing the first index cache.
    @Test
    public void countRowsCountsWholeGroupsAndClearCacheEmptiesPrimary() {
        // 5 items in groups of 2 make 2 whole groups, and the remaining item is not counted. 0
        // items make 0.
        assertEquals(2, MultiRoleWrapper.countRows(5, 2));
        assertEquals(0, MultiRoleWrapper.countRows(0, 3));
        // Kind 3 keeps two SparseIntArray caches in primary and secondary.
        MultiRoleWrapper w = new MultiRoleWrapper(3);
        ((SparseIntArray) w.primary).put(1, 2);
        ((SparseIntArray) w.secondary).put(1, 2);
        // clearCache empties primary and leaves secondary's entry in place.
        w.clearCache();
        assertEquals(0, ((SparseIntArray) w.primary).size());
        assertEquals(1, ((SparseIntArray) w.secondary).size());
    }
}

/*
 * DelegatingListener is built from a target and an integer kind and forwards whichever listener
 * method is called to that target, sometimes computing a value on the way. These tests cover
 * section-load routing for each ad type, codec matching for two format classes, plain forwarders,
 * and the texts and one-time setup produced by get. They also cover kind 6, which backfills an
 * IndexRegistry from a remote cache and an overlay store under a document budget. The key, add and
 * backfillHolder helpers build that store, so each backfill test sets exactly the documents,
 * overlays and budget it needs.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;

import belvirex.max.customads.Native_Max;

import com.android.billingclient.api.BillingResult;
import com.appsflyer.internal.connectors.GoogleConnector;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.model.DocumentKey;
import com.my.target.InstreamResearch;
import com.my.target.e3;
import com.my.target.l7;
import com.my.target.m;
import com.my.target.m3;
import com.my.target.r3;
import com.my.target.v7;
import com.my.target.instreamads.InstreamAd;
import com.my.target.instreamads.InstreamAudioAd;
import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.NativeAppwallAd;
import com.my.target.nativeads.NativeBannerAd;
import com.my.target.nativeads.views.PromoCardRecyclerView;

import io.bidmachine.NetworkAdapter;
import io.bidmachine.protobuf.sdk.LifecycleMetric;
import io.bidmachine.protobuf.sdk.MetricRequirement;
import io.bidmachine.protobuf.sdk.OverlapMetric;
import io.bidmachine.protobuf.sdk.VisibilityMetric;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DelegatingListenerTest {

    @Test
    public void sectionLoadsReachTheAdOfTheKind() {
        m error = new m();
        InstreamAd instream = new InstreamAd();
        e3 e3 = new e3();
        // Each kind stores the section and error on the ad it wraps, and a null error, as with
        // kind 9, still lets the section through.
        new DelegatingListener(instream, 7).a(e3, error);
        assertSame(e3, instream.section);
        assertSame(error, instream.error);
        InstreamAudioAd audio = new InstreamAudioAd();
        m3 m3 = new m3();
        new DelegatingListener(audio, 8).a(m3, error);
        assertSame(m3, audio.section);
        InstreamResearch research = new InstreamResearch();
        r3 r3 = new r3();
        new DelegatingListener(research, 9).a(r3, null);
        assertSame(r3, research.section);
        NativeAd nativeAd = new NativeAd();
        l7 l7 = new l7();
        new DelegatingListener(nativeAd, 12).a(l7, error);
        assertSame(l7, nativeAd.section);
        NativeAppwallAd appwall = new NativeAppwallAd();
        v7 v7 = new v7();
        new DelegatingListener(appwall, 14).a(v7, error);
        assertSame(v7, appwall.section);
        NativeBannerAd banner = new NativeBannerAd();
        // Kind 3 routes the same l7 used with kind 12 to a banner ad instead, so the kind, not the
        // section type, picks the ad.
        new DelegatingListener(banner, 3).a(l7, error);
        assertSame(l7, banner.section);
        assertSame(error, banner.error);
    }

    @Test
    public void matchesChecksMimeThenFormatSupport() {
        androidx.media3.common.b video = new androidx.media3.common.b(1280, 720);
        video.m = "video/avc";
        // Kind 0 returns 1 only when the codec's mime equals the format's and the codec handles
        // the format's size: the avc codec at 1920x1080 takes the 1280x720 format, while an hevc
        // codec or a 640x480 codec gives 0.
        DelegatingListener scorer = new DelegatingListener(video, 0);
        assertEquals(1, scorer.matches(new CodecInfo("video/avc", 1920, 1080, false, Set.of())));
        assertEquals(0, scorer.matches(new CodecInfo("video/hevc", 1920, 1080, false, Set.of())));
        assertEquals(0, scorer.matches(new CodecInfo("video/avc", 640, 480, false, Set.of())));
        androidx.media3.common.b dolby = new androidx.media3.common.b(-1, -1);
        dolby.m = "video/dolby-vision";
        // A dolby-vision format of unknown size is accepted by an hevc codec listing only 1x1, so
        // this format does not need a codec of its own mime.
        assertEquals(1, new DelegatingListener(dolby, 0).matches(new CodecInfo("video/hevc", 1, 1, false, Set.of())));

        io.bidmachine.media3.common.b embedded = new io.bidmachine.media3.common.b("video/dolby-vision", "dvav.05", 640, 360);
        DelegatingListener embeddedScorer = new DelegatingListener(embedded, 10);
        Set<String> dolbyFamily = Set.of("dvav");
        // For kind 10 the avc codec is accepted for the "dvav.05" format only when the codec's set
        // contains "dvav"; with {"avc1"} instead, or a 320x240 size limit, the result is 0, and
        // hevc is rejected even with the set.
        assertEquals(1, embeddedScorer.matches(new EmbeddedCodecInfo("video/avc", 1920, 1080, false, dolbyFamily)));
        assertEquals(1, embeddedScorer.matches(new EmbeddedCodecInfo("video/dolby-vision", 1920, 1080, false, dolbyFamily)));
        assertEquals(0, embeddedScorer.matches(new EmbeddedCodecInfo("video/hevc", 1920, 1080, false, dolbyFamily)));
        assertEquals(0, embeddedScorer.matches(new EmbeddedCodecInfo("video/avc", 320, 240, false, dolbyFamily)));
        assertEquals(0, embeddedScorer.matches(new EmbeddedCodecInfo("video/avc", 1920, 1080, false, Set.of("avc1"))));
    }

    @Test
    public void forwardersPassTheirArgumentsAndResults() {
        SourceEntry entry = new SourceEntry("k", 3);
        // The mapper receives the entry itself, and its result comes back unchanged: value 3
        // doubled gives 6.
        assertEquals(6, new DelegatingListener((EntryMapper) e -> (Integer) e.value * 2, 0).apply(entry));

        // The step adds its own field to the builder's fields, so the payload ends with both "v"
        // and "os".
        Payload payload = new DelegatingListener(new PayloadSteps.Step("os", "android"), 0).transform(new Payload.Builder().set("v", 1));
        assertEquals(Map.of("v", 1, "os", "android"), payload.fields);

        List<Object> subscribed = new ArrayList<>();
        // The subscriber receives the provider's value, "config", not the provider object.
        new DelegatingListener((ConfigSubscriber) subscribed::add, 0).handle(() -> "config");
        assertEquals(List.of("config"), subscribed);

        // A proxy whose every method returns null is enough, because the test only checks that the
        // same loader object comes back.
        Loader loader = (Loader) Proxy.newProxyInstance(Loader.class.getClassLoader(), new Class<?>[]{Loader.class}, (p, method, args) -> null);
        LoadRequest request = new LoadRequest("Listen");
        List<Object> asked = new ArrayList<>();
        LoadSource source = (r, options) -> {
            asked.add(r);
            asked.add(options);
            return loader;
        };
        assertSame(loader, new DelegatingListener(source, 0).createLoader(request));
        // createLoader passes the request and then LoaderOptions.defaults to the source.
        assertEquals(List.of(request, LoaderOptions.defaults), asked);

        Native_Max host = new Native_Max();
        DelegatingListener revenue = new DelegatingListener(host, 0);
        revenue.onAdRevenuePaid(() -> 0.25);
        revenue.onAdRevenuePaid(() -> 0.5);
        // Revenue adds up on the host across calls: 0.25 plus 0.5 gives 0.75.
        assertEquals(0.75, host.totalRevenue, 1e-9);

        GoogleConnector connector = new GoogleConnector();
        BillingResult result = new BillingResult(0);
        List<Object> purchases = List.of("p");
        new DelegatingListener(connector, 0).onQueryPurchasesResponse(result, purchases);
        assertSame(result, connector.lastResult);
        assertSame(purchases, connector.lastPurchases);

        List<Object> successes = new ArrayList<>();
        new DelegatingListener((ResultCallback) successes::add, 2).onSuccess("a");
        assertEquals(List.of("a"), successes);

        PromoCardRecyclerView cards = new PromoCardRecyclerView();
        // Each a() call adds one to the view's readyCount.
        new DelegatingListener(cards, 0).a();
        assertEquals(1, cards.readyCount);

        ProgressTracker tracker = new ProgressTracker();
        new DelegatingListener(tracker, 0).onProgress(200, 50, 10);
        assertEquals(200, tracker.total);
        assertEquals(50, tracker.done);
        assertEquals(10, tracker.lastStep);
        // The tracker keeps the three values and derives the percentage as done over total: 50 of
        // 200 gives 25.
        assertEquals(25, tracker.percent);
    }

    @Test
    public void getBuildsTextsAndRunsTheOnceOnlySetup() {
        // Kind 17 joins the two adapter version strings after "Initialization completed: ".
        assertEquals("Initialization completed: 1.2, 3.4", new DelegatingListener(new NetworkAdapter("1.2", "3.4"), 17).get());
        // Kinds 23, 24, 25 and 1 report an unsupported case by naming the enum value, and kind 23
        // also lists the four metric types it accepts.
        assertEquals("Unsupported Metric - METRIC_NOT_SET, it must be GeometryMetric or VisibilityMetric or LifecycleMetric or OverlapMetric",
                new DelegatingListener(new MetricRequirement(MetricRequirement.MetricCase.METRIC_NOT_SET), 23).get());
        assertEquals("Unsupported VisibilityScope - UNRECOGNIZED", new DelegatingListener(VisibilityMetric.VisibilityScope.UNRECOGNIZED, 24).get());
        assertEquals("Unsupported OverlapScope - UNRECOGNIZED", new DelegatingListener(OverlapMetric.OverlapScope.UNRECOGNIZED, 25).get());
        assertEquals("Unsupported LifecycleState - UNRECOGNIZED", new DelegatingListener(LifecycleMetric.LifecycleState.UNRECOGNIZED, 1).get());

        Context app = RuntimeEnvironment.getApplication();
        // Kind 13 builds a ContextInfo from the provided context and its package name, and it sets
        // ContextFlags.initialized.
        ContextInfo first = (ContextInfo) new DelegatingListener((io.bidmachine.ContextProvider) () -> app, 13).get();
        assertSame(app, first.context);
        assertEquals(app.getPackageName(), first.packageName);
        assertTrue(ContextFlags.initialized.get());
        // A second listener of the same kind returns the very same ContextInfo, so the setup runs
        // once and its result outlives the instance that made it.
        assertSame(first, new DelegatingListener((io.bidmachine.ContextProvider) () -> app, 13).get());
    }

    static DocumentKey key(String path) {
        return DocumentKey.fromPathString(path);
    }

    /** Caches the document as read at readSeconds. */
    static void add(RemoteCache cache, String path, long readSeconds, Map<String, Object> data) {
        // One read time serves as both the document's version and the time the cache records the
        // document as read.
        SnapshotVersion readTime = new SnapshotVersion(new Timestamp(readSeconds, 0));
        cache.add(new MutableDocument(key(path), readTime, data), readTime);
    }

    /**
     * Both references point at one store, which holds the given registry and a documents view over
     * the cache with an empty MutationQueue and the given overlays; count is the number of
     * documents one backfill run may process.
     */
    static ComponentHolder backfillHolder(IndexRegistry registry, RemoteCache cache, OverlayStore overlays, int budget) {
        LocalCache store = new LocalCache(new Persistence(), null);
        store.indexRegistry = registry;
        DocumentOverlayView view = new DocumentOverlayView(cache, new MutationQueue());
        view.overlays = overlays;
        store.documentsView = view;
        ComponentHolder holder = new ComponentHolder();
        holder.primary = new StoreReference(store);
        holder.secondary = new StoreReference(store);
        holder.count = budget;
        return holder;
    }

    // A store built by its own constructor holds the index manager and view the backfill uses.
    @Test
    public void backfillRunsOnTheStoresOwnIndexManager() {
        LocalCache store = new LocalCache(new Persistence(), null);
        IndexRegistry registry = (IndexRegistry) store.indexRegistry;
        registry.addCollectionGroup("rooms");
        add((RemoteCache) store.remoteDocuments, "rooms/r1", 10, Map.of("n", 1));
        ComponentHolder holder = new ComponentHolder();
        holder.primary = holder.secondary = new StoreReference(store);
        holder.count = 5;
        // The single cached rooms document gives a count of 1 and a registry entry under its key.
        assertEquals(1, new DelegatingListener(holder, 6).get());
        assertTrue(registry.entries.containsKey(key("rooms/r1")));
    }

    @Test
    public void backfillIndexesEachGroupOnceWithOverlaysAndMovesItsOffset() {
        IndexRegistry registry = new IndexRegistry();
        registry.addCollectionGroup("rooms");
        registry.addCollectionGroup("users");
        RemoteCache cache = new RemoteCache();
        add(cache, "rooms/r1", 10, Map.of("n", 1));
        add(cache, "rooms/r2", 20, Map.of("n", 2));
        add(cache, "rooms/r3", 30, Map.of("n", 3));
        add(cache, "users/u1", 15, Map.of("n", 4));
        OverlayStore overlays = new OverlayStore();
        overlays.save(new OverlayEntry(5, new PatchChange(key("rooms/r2"), Map.of("x", 1))));
        overlays.save(new OverlayEntry(7, new Mutation(key("rooms/r9"), Map.of("new", true))));

        // rooms: 3 read + 1 added by an overlay = 4; users: 1; then rooms again stops the run.
        assertEquals(5, new DelegatingListener(backfillHolder(registry, cache, overlays, 10), 6).get());
        // r2 is read with n=2 and then patched by the batch-5 overlay, so its indexed value holds
        // both fields.
        assertEquals(Map.of("n", 2, "x", 1), ((MutableDocument) registry.entries.get(key("rooms/r2"))).value);
        // r9 exists only in the batch-7 overlay, so that mutation alone supplies its value.
        assertEquals(Map.of("new", true), ((MutableDocument) registry.entries.get(key("rooms/r9"))).value);
        // The rooms offset moves to the last document read, r3, and to the largest overlay batch
        // applied, 7 rather than 5.
        BackfillOffset rooms = registry.minOffset("rooms");
        assertEquals(key("rooms/r3"), rooms.documentKey);
        assertEquals(7, rooms.largestBatchId);
        assertEquals(key("users/u1"), registry.minOffset("users").documentKey);
        // Users had no overlays, so its offset keeps -1 as the batch id while its key moves to u1.
        assertEquals(-1, registry.minOffset("users").largestBatchId);
    }

    @Test
    public void backfillStopsAtTheBudgetAndResumesAfterTheOffset() {
        IndexRegistry registry = new IndexRegistry();
        registry.addCollectionGroup("rooms");
        RemoteCache cache = new RemoteCache();
        add(cache, "rooms/r1", 10, Map.of("n", 1));
        add(cache, "rooms/r2", 20, Map.of("n", 2));
        add(cache, "rooms/r3", 30, Map.of("n", 3));
        OverlayStore overlays = new OverlayStore();
        overlays.save(new OverlayEntry(4, new PatchChange(key("rooms/r1"), Map.of("p", 1))));

        // Budget 2: two documents use it up, so no overlays are read by batch; the stored overlay
        // of a read document is still laid over it.
        assertEquals(2, new DelegatingListener(backfillHolder(registry, cache, overlays, 2), 6).get());
        // The offset stops at r2, the second and last document the budget of 2 allowed.
        assertEquals(key("rooms/r2"), registry.minOffset("rooms").documentKey);
        assertEquals(-1, registry.minOffset("rooms").largestBatchId);
        assertEquals(Map.of("n", 1, "p", 1), ((MutableDocument) registry.entries.get(key("rooms/r1"))).value);

        // Next run reads only r3; the patch for r1 (not read) takes r1 from the cache.
        registry.entries.clear();
        // The second run counts 2, r3 read from the cache plus r1 brought in by the batch-4
        // overlay, so the offset now records batch 4.
        assertEquals(2, new DelegatingListener(backfillHolder(registry, cache, overlays, 5), 6).get());
        assertEquals(Map.of("n", 1, "p", 1), ((MutableDocument) registry.entries.get(key("rooms/r1"))).value);
        assertEquals(key("rooms/r3"), registry.minOffset("rooms").documentKey);
        assertEquals(4, registry.minOffset("rooms").largestBatchId);

        // Nothing left to index: the offset stays and nothing is counted.
        overlays.overlays.clear();
        assertEquals(0, new DelegatingListener(backfillHolder(registry, cache, overlays, 5), 6).get());
        assertEquals(key("rooms/r3"), registry.minOffset("rooms").documentKey);

        // A registry with no collection groups gives the backfill nothing to do, so the count is
        // 0.
        assertEquals(0, new DelegatingListener(backfillHolder(new IndexRegistry(), cache, overlays, 5), 6).get());
    }
}

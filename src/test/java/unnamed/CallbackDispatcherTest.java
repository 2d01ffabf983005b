/*
 * CallbackDispatcher is built from an integer kind and two captured objects, and the kind decides
 * which callback interface an instance serves and what it does with its captures. These tests
 * build one per kind, call it through that interface and compare what the target received. Most
 * tests record arguments through log into the shared calls list and assert the whole list, so
 * order matters as much as identity. The version and withInfo helpers cover the component-factory
 * kinds: they put a Context in a DependencyHolder, run createComponent and read back the
 * LibraryVersion's name and version.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;

import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.applovin.mediation.adapters.*;
import com.applovin.mediation.unity.MaxUnityAdManager;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.core.Query;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ResourcePath;
import com.google.firebase.inject.Provider;
import com.moloco.sdk.publisher.MolocoAdError;
import com.my.target.*;
import com.my.target.nativeads.*;

import io.bidmachine.NetworkAdUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.*;

/** One test a job of CallbackDispatcher, through the callback its callers use. */
@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherTest {
    /**
     * JUnit builds a fresh test instance for each test method, so this list starts empty in every
     * test and holds only that test's records.
     */
    private final List<Object> calls = new ArrayList<>();

    /**
     * Each value becomes its own element, so one callback with three arguments adds three entries
     * in call order.
     */
    private void log(Object... values) {
        calls.addAll(Arrays.asList(values));
    }

    @Test
    public void sectionResultReachesTheLoaderOfItsKind() {
        l loader = new l();
        l7 nativeSection = new l7();
        e3 instreamSection = new e3();
        m error = new m();
        t3 request = new t3();
        // Kinds 18 and 19 pass the captured l first, then the section and error they were given,
        // so both loaders see the same four values; kind 2 instead calls b on the a3 with the
        // captured t3 first.
        new CallbackDispatcher(18, new NativeAdLoader() {
            @Override public void a(l x, l7 s, m e) { log("native", x, s, e); }
        }, loader).a(nativeSection, error);
        new CallbackDispatcher(19, new NativeBannerAdLoader() {
            @Override public void a(l x, l7 s, m e) { log("banner", x, s, e); }
        }, loader).a(nativeSection, error);
        new CallbackDispatcher(2, new a3() {
            @Override public void b(t3 r, e3 s, m e) { log("instream", r, s, e); }
        }, request).a(instreamSection, error);
        // Each dispatch adds a tag and three values, giving twelve entries in the order of the
        // three calls.
        assertEquals(Arrays.asList("native", loader, nativeSection, error, "banner", loader, nativeSection, error,
                "instream", request, instreamSection, error), calls);
    }

    @Test
    public void mediaLoadEventUsesTheDispatchersCurrentWindowAndPeriod() {
        MediaPeriodId period = new MediaPeriodId("p", 1);
        MediaEventDispatcher dispatcher = new MediaEventDispatcher(3, period);
        MediaLoadInfo info = new MediaLoadInfo();
        CallbackDispatcher event = new CallbackDispatcher(0, dispatcher, info);
        MediaSourceListener listener = (w, p, i) -> log(w, p, i);
        // The window index is read from the dispatcher on every accept rather than copied at
        // construction: 3 on this call and 5 after the field changes, while the period and load
        // info stay the same objects.
        event.accept(listener);
        dispatcher.windowIndex = 5;
        event.accept(listener);
        assertEquals(Arrays.asList(3, period, info, 5, period, info), calls);
    }

    @Test
    public void queryFilterKeepsMatchesAndCapturedKeys() {
        DocumentKey kept = DocumentKey.fromPathString("users/u1");
        // A document is kept when the query on "rooms" matches it or its key is in the captured
        // set: rooms/r1 matches the query, users/u1 is in the set, and users/u2 is neither, so
        // only that one is rejected.
        CallbackDispatcher filter = new CallbackDispatcher(0, new Query(ResourcePath.fromString("rooms")), Collections.singleton(kept));
        SnapshotVersion v1 = new SnapshotVersion(new com.google.firebase.Timestamp(1, 0));
        assertEquals(true, filter.apply(new MutableDocument(DocumentKey.fromPathString("rooms/r1"), v1, "x")));
        assertEquals(true, filter.apply(new MutableDocument(kept, v1, "x")));
        assertEquals(false, filter.apply(new MutableDocument(DocumentKey.fromPathString("users/u2"), v1, "x")));
    }

    @Test
    public void finishedIterationSendsPlayerAndEventsToAnalyticsListener() {
        PlayerImpl player = new PlayerImpl();
        PlayerState state = new PlayerState();
        FlagSet flags = new FlagSet(1, 4);
        // The captured PlayerState reaches the listener as its first argument, and the events
        // object carries both the flags passed in and the eventTimes of the captured player.
        new CallbackDispatcher(0, player, state).onIterationFinished((AnalyticsEventListener) (p, e) -> log(p, e.flags, e.eventTimes), flags);
        assertEquals(Arrays.asList(state, flags, player.eventTimes), calls);
    }

    @Test
    public void providerGoesToReceiverThenArgumentAndStopsWhenFirstThrows() {
        Provider provider = () -> "value";
        // The first captured handler runs before the second, and both get the same provider, as
        // "first value" followed by "second value" shows.
        new CallbackDispatcher(0, (ProviderHandler) p -> calls.add("first " + p.get()), (ProviderHandler) p -> calls.add("second " + p.get())).handle(provider);
        assertEquals(Arrays.asList("first value", "second value"), calls);
        CallbackDispatcher failing = new CallbackDispatcher(0, (ProviderHandler) p -> { throw new IllegalStateException("boom"); }, (ProviderHandler) p -> calls.add("late"));
        // When the first handler throws, the exception leaves handle and the second handler is
        // never reached.
        assertThrows(IllegalStateException.class, () -> failing.handle(provider));
        assertFalse(calls.contains("late"));
    }

    @Test
    public void criticalSectionRunsTheUploaderStepOfItsKind() {
        Uploader uploader = new Uploader();
        List<String> events = Arrays.asList("e1", "e2");
        HashMap<String, Long> counts = new HashMap<>();
        // Kinds 26 and 27 both return the very object captured as the second argument, checked by
        // identity rather than by content.
        assertSame(events, new CallbackDispatcher(26, uploader, events).execute());
        assertSame(counts, new CallbackDispatcher(27, uploader, counts).execute());
    }

    @Test
    public void lazyMessagesOfEachKind() {
        // get builds its text from both captures: kind 7 puts the network unit id and the
        // reservation's text in the reserve message, kind 21 joins the two versions with an arrow,
        // and kind 8 puts the request's name in parentheses before the failure reason.
        assertEquals("reserveGAMAd (networkAdUnitId - unit-7, AdReservation{id=r1, price=1.5})",
                new CallbackDispatcher(7, new NetworkAdUnit("unit-7"), new AdReservation("r1", 1.5)).get());
        assertEquals("Downgrade detected: 2.1.0 -> 1.9.3", new CallbackDispatcher(21, new SdkVersion("2.1.0"), new SdkVersion("1.9.3")).get());
        assertEquals("(banner) onWaterfallRequestFail - timeout", new CallbackDispatcher(8, new WaterfallRequest("banner"), "timeout").get());
    }

    @Test
    public void analyticsEventGoesToTheListenerCallbackOfItsKind() {
        PlaybackAnalyticsListener.EventTime time = new PlaybackAnalyticsListener.EventTime();
        Metadata metadata = new Metadata("id3");
        PlaybackSnapshot snapshot = new PlaybackSnapshot();
        PlaybackAnalyticsListener listener = new PlaybackAnalyticsListener() {
            @Override public void onMetadata(EventTime t, Metadata md) { log("metadata", t, md); }
            @Override public void onSnapshot(EventTime t, PlaybackSnapshot s) { log("snapshot", t, s); }
        };
        // Kind 0 routes the captured time and value to onMetadata and kind 1 to onSnapshot; the
        // expected list holds each callback exactly once.
        new CallbackDispatcher(0, time, metadata).invoke(listener);
        new CallbackDispatcher(1, time, snapshot).invoke(listener);
        assertEquals(Arrays.asList("metadata", time, metadata, "snapshot", time, snapshot), calls);
    }

    @Test
    public void adSdkCallbacksReachTheirAdapters() {
        MaxSignalCollectionListener signals = new MaxSignalCollectionListener() { };
        // Each SDK callback becomes a call on the captured adapter with the dispatcher's second
        // capture first, followed by the values the SDK delivered, such as the signal listener
        // before the token and error type.
        new CallbackDispatcher(0, new MolocoMediationAdapter() {
            @Override public void h(MaxSignalCollectionListener x, String token, MolocoAdError.ErrorType type) { log(x, token, type); }
        }, signals).onBidTokenResult("moloco-token", MolocoAdError.ErrorType.UNKNOWN);
        new CallbackDispatcher(0, new UnityAdsMediationAdapter() {
            @Override public void a(MaxSignalCollectionListener x, String token) { log(x, token); }
        }, signals).onUnityAdsTokenReady("unity-token");
        RewardItem reward = new RewardItem() {
            @Override public String getType() { return "coins"; }
            @Override public int getAmount() { return 5; }
        };
        new CallbackDispatcher(0, new GoogleMediationAdapter() {
            @Override public void a(String unit, RewardItem item) { log(unit, item); }
        }, "unit-1").onUserEarnedReward(reward);
        MaxUnityAdManager.Listener unityListener = new MaxUnityAdManager.Listener() { };
        AppLovinSdkConfiguration configuration = new AppLovinSdkConfiguration();
        new CallbackDispatcher(0, new MaxUnityAdManager() {
            @Override public void o(Listener x, AppLovinSdkConfiguration c) { log(x, c); }
        }, unityListener).onSdkInitialized(configuration);
        assertEquals(Arrays.asList(signals, "moloco-token", MolocoAdError.ErrorType.UNKNOWN, signals, "unity-token",
                "unit-1", reward, unityListener, configuration), calls);
    }

    @Test
    public void createsTheCallForTheCapturedMethodOnceTheChannelIsOpen() throws Exception {
        RpcMethod method = RpcMethod.newBuilder().build();
        DependencyHolder holder = new DependencyHolder();
        holder.callOptions = new RpcCallOptions();
        RpcCall call = request -> request;
        RpcChannel channel = (md, options) -> {
            log(md, options);
            return call;
        };
        // then takes a finished task holding the channel and asks the channel for a call with the
        // captured method and the holder's callOptions. It returns a task whose result is that
        // call, and getResult works at once because the input task is already complete.
        Task created = (Task) new CallbackDispatcher(9, holder, method).then(Tasks.forResult(channel));
        assertSame(call, created.getResult());
        assertEquals(Arrays.asList(method, holder.callOptions), calls);
    }

    /**
     * Kind 0 with the name "android-platform" builds a LibraryVersion through the given extractor,
     * which reads from the Context stored in the holder under Context.class. The name is checked
     * here, so each test compares only the version text.
     */
    private static String version(int extractorKind, Context context) {
        DependencyHolder container = new DependencyHolder();
        container.components.put(Context.class, context);
        LibraryVersion v = (LibraryVersion) new CallbackDispatcher(0, "android-platform", new VersionExtractor(extractorKind)).createComponent(container);
        assertEquals("android-platform", v.name);
        return v.version;
    }

    /**
     * Overriding getApplicationInfo lets a test feed chosen SDK levels, or null, without changing
     * the real application.
     */
    private static Context withInfo(ApplicationInfo info) {
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override public ApplicationInfo getApplicationInfo() { return info; }
        };
    }

    @Test
    public void libraryVersionReadsTheValueOfTheExtractorsKind() {
        ApplicationInfo info = new ApplicationInfo();
        info.targetSdkVersion = 34;
        info.minSdkVersion = 21;
        // Extractor 11 returns targetSdkVersion as text and extractor 12 returns minSdkVersion, so
        // 34 and 21 come back as "34" and "21".
        assertEquals("34", version(11, withInfo(info)));
        assertEquals("21", version(12, withInfo(info)));
        // A null ApplicationInfo gives an empty string from both extractors rather than an
        // exception.
        assertEquals("", version(11, withInfo(null)));
        assertEquals("", version(12, withInfo(null)));
    }

    @Test
    public void deviceTypeTakesTheFirstFeatureInOrder() {
        // The shadow package manager keeps every feature set earlier in this test, so each later
        // call sees all earlier features and shows which one is checked first.
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("", version(13, app));
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.type.embedded", true);
        assertEquals("embedded", version(13, app));
        // With both embedded and automotive set the result is "auto", so automotive is checked
        // ahead of embedded.
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.type.automotive", true);
        assertEquals("auto", version(13, app));
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.type.television", true);
        // With all four features set the result is "tv", so television is checked ahead of watch
        // and automotive.
        assertEquals("tv", version(13, app));
    }

    @Test
    public void installerIsCleanedOrEmptyWhenUnknown() {
        Context app = RuntimeEnvironment.getApplication();
        // When no installer is recorded for the package, extractor 0 yields an empty string.
        assertEquals("", version(0, app));
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.store app/x");
        // Spaces and slashes in the installer name become underscores while dots stay, turning
        // "com.store app/x" into "com.store_app_x".
        assertEquals("com.store_app_x", version(0, app));
    }
}

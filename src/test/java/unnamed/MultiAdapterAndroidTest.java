/*
 * Robolectric tests for the parts of MultiAdapter that touch Android classes: ad callbacks passed
 * through AdCallbackBridge to a listener, event posts to an HTTP endpoint, track labels built from
 * format roles and language, install referrer results, and bitmaps handed to a weak cache.
 * Callback tests queue calls on the adapter and then idle the main looper, so assertions made
 * before that idle see an empty log. Tests that read log output clear ShadowLog first, and the
 * locale test restores the display locale afterwards, so tests do not leak state into each other.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import coil.memory.MemoryCache;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;
import com.explorestack.protobuf.Struct;
import com.sun.net.httpserver.HttpServer;

import io.bidmachine.AdsType;
import io.bidmachine.media3.common.Format;
import io.bidmachine.protobuf.AdExtension.EventConfiguration;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** MultiAdapter's jobs that run on Android classes. */
@RunWith(RobolectricTestRunner.class)
public class MultiAdapterAndroidTest {
    /**
     * Turns each listener call into a string made of the event word and the ad object it received,
     * so a whole callback sequence can be compared as one list.
     */
    static class Recorder implements AdListener {
        final List<String> log = new ArrayList<>();

        public void onAdLoaded(Object ad) { log.add("loaded " + ad); }
        public void onAdLoadFailed(Object ad, AdResponse e) { log.add("load failed " + ad); }
        public void onAdShown(Object ad) { log.add("shown " + ad); }
        public void onAdShowFailed(Object ad, AdResponse e) { log.add("show failed " + ad); }
        public void onAdImpression(Object ad) { log.add("impression " + ad); }
        public void onAdClicked(Object ad) { log.add("clicked " + ad); }
        public void onAdClosed(Object ad) { log.add("closed " + ad); }
        public void onAdExpired(Object ad) { log.add("expired " + ad); }
        public void onAdRewarded(Object ad, Reward r, RewardInfo i) { log.add("rewarded " + ad); }
        public void onAdEvent(Object ad, AdEvent e) { log.add("event " + ad); }
        public void onAdUpdate(Object ad, AdUpdate u) { log.add("update " + ad); }
        public void onAdResult(Object ad, AdLoadRequest r, AdResponse e) { log.add("result " + ad); }
    }

    /**
     * Robolectric keeps tasks posted to the main looper until idle() runs them, so callbacks the
     * adapter posts reach the Recorder only after this call.
     */
    private static void runMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void adCallbacksReachTheListenerOnTheMainThreadOnceEach() {
        Recorder r = new Recorder();
        // The bridge reports the "ad" object given here, not the "x" passed to each adapter call,
        // which is why every log entry ends in "ad".
        AdCallbackBridge bridge = new AdCallbackBridge(r, "ad");
        MultiAdapter a = new MultiAdapter(bridge, 0);
        a.onAdLoaded("x");
        // After a load has been reported, this failure and the repeated load below are not
        // reported.
        a.onAdLoadFailed("x", new AdResponse());
        a.onAdLoaded("x");
        a.onAdShown("x");
        a.onAdShown("x");
        a.onAdImpression("x");
        // Coming after an impression, this click is absent from the expected list below.
        a.onAdClicked("x");
        a.onAdEvent("x", new AdEvent());
        a.onAdUpdate("x", new AdUpdate());
        a.onAdResult("x", new AdLoadRequest(), new AdResponse());
        // Show failures and rewards pass through on every call, so each of them appears twice in
        // the expected list.
        a.onAdShowFailed("x", new AdResponse());
        a.onAdShowFailed("x", new AdResponse());
        Reward reward = new Reward();
        a.onAdRewarded("x", reward, new RewardInfo());
        a.onAdRewarded("x", reward, new RewardInfo());
        // Nothing is delivered yet, because the adapter posts to the main looper instead of
        // calling the listener directly.
        assertEquals(Collections.emptyList(), r.log);
        runMainLooper();
        // Each first load, show and impression appears once, while event, update and result come
        // through in call order.
        assertEquals(Arrays.asList("loaded ad", "shown ad", "impression ad", "event ad", "update ad", "result ad",
                "show failed ad", "show failed ad", "rewarded ad", "rewarded ad"), r.log);

        r.log.clear();
        // Close and expire are each reported once, though each is called twice.
        a.onAdClosed("x");
        a.onAdClosed("x");
        a.onAdExpired("x");
        a.onAdExpired("x");
        // Closing finished the ad: later updates and results are dropped.
        a.onAdUpdate("x", new AdUpdate());
        a.onAdResult("x", new AdLoadRequest(), new AdResponse());
        runMainLooper();
        assertEquals(Arrays.asList("closed ad", "expired ad"), r.log);
        // The bridge keeps its own list of event codes alongside what the listener saw.
        assertEquals(Arrays.asList(9, 12, 13), bridge.state.events);
    }

    @Test
    public void firstMarkDecidesWhatIsReported() {
        Recorder r = new Recorder();
        // A load failure marked first wins over the later load, and a click that comes before any
        // impression reports an impression ahead of itself. The later impression and the second
        // click then add nothing.
        MultiAdapter clickFirst = new MultiAdapter(new AdCallbackBridge(r, "c"), 0);
        clickFirst.onAdLoadFailed("x", new AdResponse());
        clickFirst.onAdLoaded("x");
        clickFirst.onAdClicked("x");
        clickFirst.onAdImpression("x");
        clickFirst.onAdClicked("x");
        // Closing with no impression yet reports the impression before the close.
        MultiAdapter closeFirst = new MultiAdapter(new AdCallbackBridge(r, "d"), 0);
        // A separate adapter and bridge, so its "d" entries follow the "c" entries in the one
        // shared log.
        closeFirst.onAdClosed("x");
        runMainLooper();
        assertEquals(Arrays.asList("load failed c", "impression c", "clicked c", "impression d", "closed d"), r.log);
    }

    @Test
    public void sendAdEventPostsTheBuiltEvent() throws Exception {
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        // Port 0 lets the system pick a free port; the URL below reads the chosen port back from
        // the server address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/e", exchange -> {
            // Each request is recorded as its method and UTF-8 body, so one string shows both that
            // a POST was made and what JSON it carried.
            received.add(exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A length of -1 sends the 204 with no response body.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        try {
            ShadowLog.clear();
            Struct context = new Struct(Collections.singletonMap("app", "a"));
            Struct params = new Struct(Collections.singletonMap("k", "v"));
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/e";
            // Only actions 3 and 4 are listed, so action 5 is refused further down.
            EventConfiguration config = new EventConfiguration(Arrays.asList(3, 4), url, context);
            assertTrue(MultiAdapter.sendAdEvent(config, 3, true, 1500L, 2750L, AdsType.Banner, "net", 1.25, params,
                    new EventError(7, "bad", new EventError(8, "why"))));
            // Keys appear in a fixed order, the error nests its reason as another error object,
            // and the context comes from the configuration rather than the call.
            assertEquals("POST {\"action\":3,\"billable\":true,\"startTime\":1500,\"finishTime\":2750,\"context\":{\"app\":\"a\"},"
                    + "\"adType\":\"Banner\",\"network\":\"net\",\"price\":1.25,\"customParams\":{\"k\":\"v\"},"
                    + "\"error\":{\"code\":7,\"description\":\"bad\",\"reason\":{\"code\":8,\"description\":\"why\"}}}",
                    received.poll(10, TimeUnit.SECONDS));

            // Optional parts left out stay unset; an empty network name counts as absent.
            assertTrue(MultiAdapter.sendAdEvent(config, 4, false, 0L, 0L, null, "", null, null, new EventError(1, "e")));
            // A null ad type, price and params leave those keys out, and the empty network name is
            // dropped the same way.
            assertEquals("POST {\"action\":4,\"billable\":false,\"startTime\":0,\"finishTime\":0,\"context\":{\"app\":\"a\"},"
                    + "\"error\":{\"code\":1,\"description\":\"e\"}}", received.poll(10, TimeUnit.SECONDS));
            assertTrue(MultiAdapter.sendAdEvent(config, 4, false, 0L, 0L, null, null, null, null, null));
            // With no error argument, the body carries no error key at all.
            assertFalse(received.poll(10, TimeUnit.SECONDS).contains("error"));

            List<String> lines = new ArrayList<>();
            // Each sent event logs one line under SdkLogger.TAG, adding "with error code:
            // description" only when an error was given.
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(SdkLogger.TAG)) lines.add(item.msg);
            assertEquals(Arrays.asList("Send event action 3 with error 7: bad", "Send event action 4 with error 1: e",
                    "Send event action 4"), lines);

            // Without a configuration, a listed action or a url nothing is sent.
            assertFalse(MultiAdapter.sendAdEvent(null, 3, true, 0L, 0L, null, null, null, null, null));
            assertFalse(MultiAdapter.sendAdEvent(config, 5, true, 0L, 0L, null, null, null, null, null));
            EventConfiguration noUrl = new EventConfiguration(Arrays.asList(3), "", null);
            assertFalse(MultiAdapter.sendAdEvent(noUrl, 3, true, 0L, 0L, null, null, null, null, null));
            // None of the three refused calls reached the server within a second.
            assertNull(received.poll(1, TimeUnit.SECONDS));
        } finally {
            // Stopping in finally frees the port even when an assertion above fails.
            server.stop(0);
        }
    }

    @Test
    public void roleFlagsBecomeJoinedLabels() {
        // The label job is built from the application's Resources, which supply the role and
        // language wording.
        MultiAdapter labels = new MultiAdapter(RuntimeEnvironment.getApplication().getResources());
        // Labels are joined with ", " in a fixed order; flags 0x40 and 0x400 both yield "CC".
        assertEquals("Alternate, Supplementary, Commentary, CC", labels.buildRoleLabels(new Format(2 | 4 | 8 | 0x40, null, null)));
        assertEquals("CC", labels.buildRoleLabels(new Format(0x400, null, null)));
        // Flag 1 contributes no label of its own, so 4 | 1 gives only "Supplementary" and 1 alone
        // gives an empty string.
        assertEquals("Supplementary", labels.buildRoleLabels(new Format(4 | 1, null, null)));
        assertEquals("", labels.buildRoleLabels(new Format(1, null, null)));
        // Empty parts are skipped, so no doubled or trailing separators appear.
        assertEquals("A, B", labels.joinNonEmpty("", "A", "", "B"));
        assertEquals("", labels.joinNonEmpty("", ""));
    }

    @Test
    public void trackNameIsCapitalisedLanguageThenRolesThenLabel() {
        MultiAdapter labels = new MultiAdapter(RuntimeEnvironment.getApplication().getResources());
        Locale display = Locale.getDefault(Locale.Category.DISPLAY);
        // French is set as the display locale, so "en" comes out as the capitalised French name
        // "Anglais".
        Locale.setDefault(Locale.Category.DISPLAY, Locale.FRENCH);
        try {
            // With a language present, the label "lbl" is left out of the name.
            assertEquals("Anglais", labels.buildTrackName(new Format(0, "en", "lbl")));
            assertEquals("Anglais, Alternate", labels.buildTrackName(new Format(2, "en", null)));
            // "und" produces no language text, so the label is used instead.
            assertEquals("lbl", labels.buildTrackName(new Format(0, "und", "lbl")));
            // An empty language with a role gives the role alone, and the label is dropped again.
            assertEquals("Commentary", labels.buildTrackName(new Format(8, "", "lbl")));
            assertEquals("", labels.buildTrackName(new Format(0, null, null)));
        } finally {
            // The saved display locale is restored in finally so later tests see the default
            // again.
            Locale.setDefault(Locale.Category.DISPLAY, display);
        }
    }

    @Test
    public void referrerResultIsReadOnAWorker() throws Exception {
        ShadowLog.clear();
        InstallReferrerClient ok = new InstallReferrerClient(new ReferrerDetails("utm_source=test"));
        InstallReferrerClient unsupported = new InstallReferrerClient(new ReferrerDetails("unused"));
        // One adapter gets OK and the other gets FEATURE_NOT_SUPPORTED; each result is handled off
        // the calling thread.
        new MultiAdapter(ok, 0).onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK);
        new MultiAdapter(unsupported, 0).onInstallReferrerSetupFinished(
                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED);
        List<String> lines = new ArrayList<>();
        // The logs are polled every 10 ms, up to 500 times (about five seconds), until both worker
        // lines appear.
        for (int i = 0; i < 500 && lines.size() < 2; i++) {
            Thread.sleep(10);
            lines.clear();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ReferrerTask.TAG)) lines.add(item.msg);
        }
        // Sorting removes any dependence on which worker logs first.
        Collections.sort(lines);
        assertEquals(Arrays.asList("Install referrer not supported", "Install referrer: utm_source=test"), lines);
    }

    @Test
    public void bitmapCacheHandsBitmapsToTheWeakCacheAndKeepsNone() {
        WeakCache weak = new WeakCache();
        MultiAdapter cache = new MultiAdapter(weak, 0);
        Bitmap bitmap = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        MemoryCache.Key key = new MemoryCache.Key("k");
        // After this set and a trim at level 80, the adapter returns nothing for the key, while
        // the weak cache holds the same bitmap object.
        cache.set(key, bitmap, null);
        cache.trimMemory(80);
        assertNull(cache.get(key));
        CachedValue held = weak.get(key);
        assertSame(bitmap, held.value);
        // The recorded size is the bitmap's allocation byte count, which must be positive for a 4
        // by 2 ARGB_8888 bitmap.
        assertEquals(bitmap.getAllocationByteCount(), held.size);
        assertTrue(held.size > 0);
    }
}

package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Looper;

import coil.memory.MemoryCache;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;
import com.explorestack.protobuf.Struct;

import io.bidmachine.AdsType;
import io.bidmachine.ApiRequest;
import io.bidmachine.media3.common.Format;
import io.bidmachine.protobuf.AdExtension.EventConfiguration;
import io.bidmachine.protobuf.analytics.events.SDKEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** MultiAdapter's jobs that run on Android classes. */
@RunWith(RobolectricTestRunner.class)
public class MultiAdapterAndroidTest {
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
        public void onAdRewarded(Object ad, Reward r, RewardInfo i) { log.add("rewarded " + r.amount); }
        public void onAdEvent(Object ad, AdEvent e) { log.add("event " + e.name); }
        public void onAdUpdate(Object ad, AdUpdate u) { log.add("update " + u.data); }
        public void onAdResult(Object ad, AdLoadRequest r, AdResponse e) { log.add("result " + ad); }
    }

    private static void runMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void adCallbacksReachTheListenerOnTheMainThreadOnceEach() {
        Recorder r = new Recorder();
        AdCallbackBridge bridge = new AdCallbackBridge(r, "ad");
        MultiAdapter a = new MultiAdapter(bridge, 0);
        a.onAdLoaded("x");
        a.onAdLoadFailed("x", new AdResponse());
        a.onAdLoaded("x");
        a.onAdShown("x");
        a.onAdShown("x");
        a.onAdImpression("x");
        a.onAdClicked("x");
        a.onAdEvent("x", new AdEvent("tap"));
        a.onAdUpdate("x", new AdUpdate(1));
        a.onAdResult("x", new AdLoadRequest(), new AdResponse());
        a.onAdShowFailed("x", new AdResponse());
        a.onAdShowFailed("x", new AdResponse());
        Reward reward = new Reward("coins", 5);
        a.onAdRewarded("x", reward, new RewardInfo(null));
        a.onAdRewarded("x", reward, new RewardInfo(null));
        assertEquals(Collections.emptyList(), r.log);
        runMainLooper();
        assertEquals(Arrays.asList("loaded ad", "shown ad", "impression ad", "event tap", "update 1", "result ad",
                "show failed ad", "show failed ad", "rewarded 5", "rewarded 5"), r.log);

        r.log.clear();
        a.onAdClosed("x");
        a.onAdClosed("x");
        a.onAdExpired("x");
        a.onAdExpired("x");
        // Closing finished the ad: later updates and results are dropped.
        a.onAdUpdate("x", new AdUpdate(2));
        a.onAdResult("x", new AdLoadRequest(), new AdResponse());
        runMainLooper();
        assertEquals(Arrays.asList("closed ad", "expired ad"), r.log);
        assertEquals(Arrays.asList(9, 12, 13), bridge.state.events);
    }

    @Test
    public void firstMarkDecidesWhatIsReported() {
        Recorder r = new Recorder();
        MultiAdapter clickFirst = new MultiAdapter(new AdCallbackBridge(r, "c"), 0);
        clickFirst.onAdLoadFailed("x", new AdResponse());
        clickFirst.onAdLoaded("x");
        clickFirst.onAdClicked("x");
        clickFirst.onAdImpression("x");
        clickFirst.onAdClicked("x");
        // Closing with no impression yet reports the impression before the close.
        MultiAdapter closeFirst = new MultiAdapter(new AdCallbackBridge(r, "d"), 0);
        closeFirst.onAdClosed("x");
        runMainLooper();
        assertEquals(Arrays.asList("load failed c", "impression c", "clicked c", "impression d", "closed d"), r.log);
    }

    @Test
    public void sendAdEventPostsTheBuiltEvent() {
        ApiRequest.issued.clear();
        ShadowLog.clear();
        Struct context = new Struct(Collections.singletonMap("app", "a"));
        Struct params = new Struct(Collections.singletonMap("k", "v"));
        EventConfiguration config = new EventConfiguration(Arrays.asList(3, 4), "https://events.test/e", context);
        assertTrue(MultiAdapter.sendAdEvent(config, 3, true, 1500L, 2750L, AdsType.Banner, "net", 1.25, params,
                new EventError(7, "bad", new EventError(8, "why"))));
        ApiRequest request = ApiRequest.issued.get(0);
        assertEquals("https://events.test/e", request.url);
        assertEquals(HttpMethod.Post, request.method);
        assertNotNull(request.dataBinder);
        SDKEvent event = (SDKEvent) request.requestData;
        assertEquals(3, event.action);
        assertTrue(event.billable);
        assertSame(context, event.context);
        assertEquals(1, event.startTime.getSeconds());
        assertEquals(500_000_000, event.startTime.getNanos());
        assertEquals(2, event.finishTime.getSeconds());
        assertEquals(750_000_000, event.finishTime.getNanos());
        assertEquals("Banner", event.adType.getValue());
        assertEquals("net", event.network.getValue());
        assertEquals(1.25, event.price, 0);
        assertSame(params, event.customParams);
        assertEquals(7, event.error.error.code);
        assertEquals("bad", event.error.error.description);
        assertEquals(8, event.error.reason.code);
        assertEquals("why", event.error.reason.description);

        // Optional parts left out stay unset; an empty network name counts as absent.
        assertTrue(MultiAdapter.sendAdEvent(config, 4, false, 0L, 0L, null, "", null, null, new EventError(1, "e")));
        SDKEvent bare = (SDKEvent) ApiRequest.issued.get(1).requestData;
        assertNull(bare.adType);
        assertNull(bare.network);
        assertNull(bare.price);
        assertNull(bare.customParams);
        assertNull(bare.error.reason);
        assertTrue(MultiAdapter.sendAdEvent(config, 4, false, 0L, 0L, null, null, null, null, null));
        assertNull(((SDKEvent) ApiRequest.issued.get(2).requestData).error);

        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(SdkLogger.TAG)) lines.add(item.msg);
        assertEquals(Arrays.asList("Send event action 3 with error 7: bad", "Send event action 4 with error 1: e",
                "Send event action 4"), lines);
    }

    @Test
    public void sendAdEventSendsNothingWithoutConfigListedActionOrUrl() {
        ApiRequest.issued.clear();
        EventConfiguration config = new EventConfiguration(Arrays.asList(3), "https://events.test/e", null);
        assertFalse(MultiAdapter.sendAdEvent(null, 3, true, 0L, 0L, null, null, null, null, null));
        assertFalse(MultiAdapter.sendAdEvent(config, 5, true, 0L, 0L, null, null, null, null, null));
        EventConfiguration noUrl = new EventConfiguration(Arrays.asList(3), "", null);
        assertFalse(MultiAdapter.sendAdEvent(noUrl, 3, true, 0L, 0L, null, null, null, null, null));
        assertEquals(0, ApiRequest.issued.size());
    }

    @Test
    public void roleFlagsBecomeJoinedLabels() {
        MultiAdapter labels = new MultiAdapter(RuntimeEnvironment.getApplication().getResources());
        assertEquals("Alternate, Supplementary, Commentary, CC", labels.buildRoleFlags(new Format(2 | 4 | 8 | 0x40, null, null)));
        assertEquals("CC", labels.buildRoleFlags(new Format(0x400, null, null)));
        assertEquals("Supplementary", labels.buildRoleFlags(new Format(4 | 1, null, null)));
        assertEquals("", labels.buildRoleFlags(new Format(1, null, null)));
        assertEquals("A, B", labels.joinNonEmpty("", "A", "", "B"));
        assertEquals("", labels.joinNonEmpty("", ""));
    }

    @Test
    public void trackNameIsCapitalisedLanguageThenRolesThenLabel() {
        MultiAdapter labels = new MultiAdapter(RuntimeEnvironment.getApplication().getResources());
        Locale display = Locale.getDefault(Locale.Category.DISPLAY);
        Locale.setDefault(Locale.Category.DISPLAY, Locale.FRENCH);
        try {
            assertEquals("Anglais", labels.buildTrackName(new Format(0, "en", "lbl")));
            assertEquals("Anglais, Alternate", labels.buildTrackName(new Format(2, "en", null)));
            assertEquals("lbl", labels.buildTrackName(new Format(0, "und", "lbl")));
            assertEquals("Commentary", labels.buildTrackName(new Format(8, "", "lbl")));
            assertEquals("", labels.buildTrackName(new Format(0, null, null)));
        } finally {
            Locale.setDefault(Locale.Category.DISPLAY, display);
        }
    }

    @Test
    public void referrerResultIsReadOnAWorkerAndTheConnectionEnded() throws Exception {
        ShadowLog.clear();
        InstallReferrerClient ok = new InstallReferrerClient(new ReferrerDetails("utm_source=test"));
        InstallReferrerClient unsupported = new InstallReferrerClient(new ReferrerDetails("unused"));
        new MultiAdapter(ok, 0).onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK);
        new MultiAdapter(unsupported, 0).onInstallReferrerSetupFinished(
                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED);
        for (int i = 0; i < 500 && (ok.isReady() || unsupported.isReady()); i++) Thread.sleep(10);
        assertFalse(ok.isReady());
        assertFalse(unsupported.isReady());
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ReferrerTask.TAG)) lines.add(item.msg);
        Collections.sort(lines);
        assertEquals(Arrays.asList("Install referrer not supported", "Install referrer: utm_source=test"), lines);
    }

    @Test
    public void bitmapCacheHandsBitmapsToTheWeakCacheAndKeepsNone() {
        WeakCache weak = new WeakCache();
        MultiAdapter cache = new MultiAdapter(weak, 0);
        Bitmap bitmap = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        MemoryCache.Key key = new MemoryCache.Key("k");
        cache.set(key, bitmap, null);
        cache.trimMemory(80);
        assertNull(cache.get(key));
        CachedValue held = weak.get(key);
        assertSame(bitmap, held.value);
        assertEquals(bitmap.getAllocationByteCount(), held.size);
        assertTrue(held.size > 0);
    }

    @Test
    public void androidValueKindsHoldWhatTheirConstructorsGive() {
        Context app = RuntimeEnvironment.getApplication();
        Object lazy = new MultiAdapter(app).value;
        assertTrue(((LazyRef) lazy).getValue() instanceof SharedPreferences);
        SharedPreferences prefs = app.getSharedPreferences("p", Context.MODE_PRIVATE);
        assertEquals(24, new MultiAdapter(prefs).kind);
        Resources res = app.getResources();
        assertEquals(11, new MultiAdapter(res).kind);
        Shader shader = new LinearGradient(0, 0, 1, 1, 0, 1, Shader.TileMode.CLAMP);
        assertSame(shader, new MultiAdapter(shader, 0).createShader(true));
    }
}

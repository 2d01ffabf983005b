/*
 * Checks, under Robolectric, small function objects that each wrap one call on an SDK object: a
 * context factory, a crash-event adapter, two clock references and a delegating invoker whose
 * integer kind selects the action it performs on its receiver. Each test builds real receivers,
 * drives them through the static call helper, and asserts either the return value or the fields
 * the action changed. The calls list collects what the VAST, mute and layout callbacks report, so
 * assertions on it depend on the order in which the invocations run.
 */
package com.moloco.sdk.internal.error.crash.delivery;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import com.moloco.sdk.internal.error.crash.CrashReporter;
import com.moloco.sdk.internal.publisher.AdPresenter;
import com.moloco.sdk.internal.publisher.nativead.NativeAdClickHandler;
import com.moloco.sdk.internal.services.ServiceHost;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.*;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidEvents;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticRenderer;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.InlineInstallHandler;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.EndCardState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdController;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.MuteController;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VideoLayout;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.VastDecorator;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearRenderer;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastUtils;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.MuteAction;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.MuteEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.LooperContext;
import unnamed.VastCallbacks;

@RunWith(RobolectricTestRunner.class)
public class DeliveryFunctionsTest {
    /**
     * Filled by lambdas handed to VastCallbacks, MuteController and VideoLayout. JUnit creates a
     * new test instance for each test method, so the list starts empty in every test.
     */
    final List<Object> calls = new ArrayList<>();

    /**
     * Every action in these tests goes through here. The receiver and its runtime class are passed
     * in, and the kind argument is the only thing that changes which action runs, since the other
     * constructor arguments stay fixed.
     */
    static Object call(int kind, Object receiver) {
        return new DelegatingInvoker(0, receiver, receiver.getClass(), "m", "m()V", 0, kind).invoke();
    }

    @Test
    public void contextFactoryCreatesEachValueAnew() {
        Context context = RuntimeEnvironment.getApplication();
        // Kind 0 yields the package name string, so it is compared by value.
        assertEquals(context.getPackageName(), new ContextFactory(context, 0).invoke());
        ContextFactory vast = new ContextFactory(context, 1);
        // Kind 1 must build a fresh VastUtils on each invoke, so two calls give distinct objects
        // that both hold the same context.
        assertNotSame(vast.invoke(), vast.invoke());
        assertSame(context, ((VastUtils) vast.invoke()).context);
        // A negative kind yields a LooperContext bound to the main looper together with the given
        // context.
        LooperContext bound = (LooperContext) new ContextFactory(context, -1).invoke();
        assertSame(Looper.getMainLooper(), bound.looper);
        assertSame(context, bound.context);
    }

    @Test
    public void crashAdapterAndClocks() {
        CrashReporter reporter = new CrashReporter();
        CrashReport report = new CrashReport("a", "t");
        // The adapter passes both invoke arguments on to CrashReporter.report and returns
        // Unit.INSTANCE, as a Kotlin function returning Unit does. The reporter keeps reports and
        // labels in parallel lists, so index 0 of each belongs to this call.
        Object r = new CrashEventAdapter(2, reporter, CrashReporter.class, "report", "report(LCrashReport;Ljava/lang/String;)V", 0, 0).invoke(report, "fatal");
        assertSame(Unit.INSTANCE, r);
        assertSame(report, reporter.reports.get(0));
        assertEquals("fatal", reporter.labels.get(0));

        long before = System.currentTimeMillis();
        long now = (Long) CurrentTimeMillisRef.INSTANCE.invoke(), wall = (Long) WallClockMillisRef.INSTANCE.invoke();
        // The two clocks are bracketed by readings of System.currentTimeMillis. Because now is
        // read before wall, wall must be at least now, and neither may go past the closing
        // reading.
        assertTrue(now >= before && wall >= now && wall <= System.currentTimeMillis());
    }

    @Test
    public void gettersModesAndAdActions() {
        // Kinds 0 and 5 both read the same string from ServiceHost, so two kinds map to one
        // getter.
        assertEquals("svc", call(0, new ServiceHost("svc")));
        assertEquals("svc", call(5, new ServiceHost("svc")));
        // Kinds 1 and 2 both turn the config flag into a mode name: true gives frame_accurate and
        // false gives view_visibility.
        for (int kind : new int[]{1, 2}) {
            assertEquals("frame_accurate", call(kind, new AdPresenter(new AdPresenter.Config(true))));
            assertEquals("view_visibility", call(kind, new AdPresenter(new AdPresenter.Config(false))));
        }
        NativeAdClickHandler clicks = new NativeAdClickHandler();
        call(3, clicks);
        assertEquals(1, clicks.clicks);
        // Kinds 4 and 29 both close the controller and move it to ENDED.
        for (int kind : new int[]{4, 29}) {
            AdController ad = new AdController();
            call(kind, ad);
            assertTrue(ad.closed);
            assertEquals(AdState.ENDED, ad.state);
        }
        AdController ad = new AdController();
        // Kinds 16, 17 and 18 each add one play without touching state, so three calls give plays
        // == 3 and state stays null.
        for (int kind = 16; kind <= 18; kind++) call(kind, ad);
        assertEquals(3, ad.plays);
        assertNull(ad.state);
    }

    @Test
    public void teardownAndStateFlags() {
        AdViewHolder holder = new AdViewHolder();
        holder.setAdView(new View(RuntimeEnvironment.getApplication()));
        // Kind 6 only drops the view reference; the released flag stays false until kind 7 runs.
        call(6, holder);
        assertNull(holder.adView);
        assertFalse(holder.released);
        call(7, holder);
        assertTrue(holder.released);
        AdRenderScope scope = new AdRenderScope();
        call(8, scope);
        assertTrue(scope.destroyed);
        call(9, scope);
        // Kind 9 sets the delegate behind isViewAttached to true, and the assertion reads the
        // delegate's value directly.
        assertEquals(Boolean.TRUE, scope.isViewAttached$delegate.getValue());
        // Each kind releases a fresh StaticRenderer, so each kind is checked on its own instance.
        for (int kind : new int[]{14, 15}) {
            StaticRenderer renderer = new StaticRenderer();
            call(kind, renderer);
            assertTrue(renderer.released);
        }
        AdContainer container = new AdContainer();
        call(10, container);
        assertEquals(Boolean.FALSE, container.isActive.getValue());
        VideoState video = new VideoState();
        // Kind 11 shows close and hides skip in one step.
        call(11, video);
        assertEquals(Boolean.TRUE, video.closeVisible.getValue());
        assertEquals(Boolean.FALSE, video.skipVisible.getValue());
    }

    @Test
    public void mraidSkipOrCloseLaunchesThenDismisses() {
        // Kinds 12 and 13 must set SkipOrClose and dismiss the inline install. The unconfined
        // dispatcher runs launched work on the calling thread up to its first suspension, so its
        // effects are visible as soon as call returns.
        for (int kind : new int[]{12, 13}) {
            InlineInstallHandler install = new InlineInstallHandler();
            MraidEvents events = new MraidEvents(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), install);
            call(kind, events);
            assertSame(MraidState.SkipOrClose, events.state.getValue());
            assertTrue(install.dismissed);
        }
        // A null install handler must not stop the state change.
        MraidEvents noInstall = new MraidEvents(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), null);
        call(12, noInstall);
        assertSame(MraidState.SkipOrClose, noInstall.state.getValue());
    }

    @Test
    public void vastDismissAndCompletion() {
        ErrorReporter reporter = new ErrorReporter();
        VastCallbacks withId = new VastCallbacks(() -> calls.add("dismiss"), () -> calls.add("complete"), "req", reporter);
        // Each kind gets a fresh decorator, and the expected list alternates dismiss and complete
        // in call order. So 19 and 21 dismiss while 20 and 22 complete, and 23 to 26 on
        // LinearRenderer follow the same pattern.
        for (int kind : new int[]{19, 20, 21, 22}) call(kind, new VastDecorator(withId));
        for (int kind : new int[]{23, 24, 25, 26}) call(kind, new LinearRenderer(withId));
        assertEquals(Arrays.asList("dismiss", "complete", "dismiss", "complete", "dismiss", "complete", "dismiss", "complete"), calls);
        // Only four of the eight calls report a button click carrying the request id.
        assertEquals(Arrays.asList("req", "req", "req", "req"), reporter.buttonClicks);

        // Without a request id nothing runs; without callbacks nothing fails.
        VastCallbacks noId = new VastCallbacks(null, () -> calls.add("complete"), null, reporter);
        for (int kind = 19; kind <= 26; kind++) {
            call(kind, kind < 23 ? new VastDecorator(noId) : new LinearRenderer(noId));
        }
        // The counts left from the first pass prove that noId's complete callback, though set,
        // never ran and that no click was reported.
        assertEquals(8, calls.size());
        assertEquals(4, reporter.buttonClicks.size());
    }

    @Test
    public void muteToggleAndVideoTap() {
        MuteController mute = new MuteController();
        // Starting state for the toggle: muted, half volume, 1200 ms into playback.
        mute.muted = true;
        mute.currentVolume = 0.5f;
        mute.currentPositionMs = 1200L;
        mute.onMuteChanged = toggled -> calls.add(toggled);
        mute.onStateChanged = (event, action) -> calls.add(Arrays.asList(((MuteEvent) event).action, ((MuteEvent) event).volume, ((MuteEvent) event).positionMs, action));
        mute.onBlockEvent = () -> calls.add("block");
        // Kind 27 runs three listeners in a fixed order: onMuteChanged with the negated flag, then
        // onStateChanged, then onBlockEvent. The event copies the current volume and position
        // unchanged.
        call(27, mute);
        // The listener left muted true: the event offers MUTE of the toggled value, then UNMUTE.
        assertEquals(Arrays.asList(false, Arrays.asList(MuteAction.MUTE, 0.5f, 1200L, MuteAction.UNMUTE), "block"), calls);

        calls.clear();
        VideoLayout layout = new VideoLayout();
        layout.checked = true;
        layout.onCheckedChange = checked -> calls.add(checked);
        layout.onEndCardAction = () -> calls.add("end card");
        // With the default display state, kind 28 reports the negated checked flag. Once the state
        // is an EndCardState, the same kind runs the end-card action instead, and the two-entry
        // result shows that neither call did both.
        call(28, layout);
        layout.displayState = new EndCardState();
        call(28, layout);
        assertEquals(Arrays.asList(false, "end card"), calls);
    }
}

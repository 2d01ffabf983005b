/*
 * One class serves many no-argument callbacks, and classId picks which member of the receiver is
 * called. Each case casts this.receiver to the type it expects (ServiceHost, AdPresenter,
 * AdController, MraidEvents and so on), so a receiver of the wrong type for its id throws
 * ClassCastException. Action cases return Unit.INSTANCE. Value cases return a getter result or a
 * mode string. Several ids have identical bodies (1 and 2, 4 and default, 12 and 13, 14 and 15, 16
 * to 18), so editing one of them leaves the others unchanged.
 */
package com.moloco.sdk.internal.error.crash.delivery;

import com.moloco.sdk.internal.publisher.AdPresenter;
import com.moloco.sdk.internal.publisher.nativead.NativeAdClickHandler;
import com.moloco.sdk.internal.services.ServiceHost;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdContainer;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRenderScope;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdViewHolder;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.VideoState;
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
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.MuteAction;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.MuteEvent;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.SuspendBlock;
import unnamed.VastCallbacks;

public final class DelegatingInvoker extends FunctionReferenceImpl implements Function0 {
    // Selects which referenced member this instance invokes.
    public final int classId;

    /**
     * The first six arguments go to FunctionReferenceImpl unchanged, and only the last one is kept
     * here as classId.
     */
    public DelegatingInvoker(int arity, Object receiver, Class owner, String name, String signature, int flags, int classId) {
        super(arity, receiver, owner, name, signature, flags);
        this.classId = classId;
    }

    @Override
    public final Object invoke() {
        // Result of cases 1 and 2 unless the presenter config enables frame-accurate measurement.
        String visibilityMode = "view_visibility";
        switch (this.classId) {
            // Cases 0 and 5 both return whatever the ServiceHost's get yields, with nothing cached
            // here.
            case 0:
                return ((ServiceHost) this.receiver).get();
            // Example: config.frameAccurateEnabled true returns "frame_accurate", and false
            // returns "view_visibility". Case 2 repeats this exactly.
            case 1:
                if (((AdPresenter) this.receiver).config.frameAccurateEnabled) {
                    visibilityMode = "frame_accurate";
                }
                return visibilityMode;
            case 2:
                if (((AdPresenter) this.receiver).config.frameAccurateEnabled) {
                    visibilityMode = "frame_accurate";
                }
                return visibilityMode;
            case 3:
                ((NativeAdClickHandler) this.receiver).handleGeneralAdClick();
                return Unit.INSTANCE;
            case 4:
                // Closes the controller first and only then moves its state to AdState.ENDED. The
                // default branch runs the same two steps in the same order.
                AdController adController = (AdController) this.receiver;
                adController.close$com_xenoss_sdkdevkit_android_ad_renderer();
                adController.setState(AdState.ENDED);
                return Unit.INSTANCE;
            case 5:
                return ((ServiceHost) this.receiver).get();
            // Case 6 only clears the holder's view to null, while case 7 calls its release method;
            // neither one does the other's step.
            case 6:
                ((AdViewHolder) this.receiver).setAdView(null);
                return Unit.INSTANCE;
            case 7:
                ((AdViewHolder) this.receiver).release$com_xenoss_sdkdevkit_android_ad_renderer();
                return Unit.INSTANCE;
            case 8:
                ((AdRenderScope) this.receiver).destroy();
                return Unit.INSTANCE;
            // Cases 9 and 10 pass null and a Boolean to the updateState method of a field: TRUE for
            // isViewAttached$delegate on the render scope, FALSE for isActive on the container.
            case 9:
                ((AdRenderScope) this.receiver).isViewAttached$delegate.updateState(null, Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                ((AdContainer) this.receiver).isActive.updateState(null, Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                // Passes TRUE to closeVisible and then FALSE to skipVisible, in that order,
                // through their updateState methods.
                VideoState videoState = (VideoState) this.receiver;
                videoState.closeVisible.updateState(null, Boolean.TRUE);
                videoState.skipVisible.updateState(null, Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                // Launches, in the events' scope with the default context and start, a SuspendBlock
                // carrying the events object, MraidState.SkipOrClose and the value 17. Only
                // then, and only if an inline install handler is present, it calls dismiss on that
                // handler. A null handler skips that step without error. Case 13 is identical.
                MraidEvents mraidEvents = (MraidEvents) this.receiver;
                BuildersKt.launch(mraidEvents.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlock(mraidEvents, MraidState.SkipOrClose, null, 17));
                InlineInstallHandler inlineInstallHandler = mraidEvents.inlineInstall;
                if (inlineInstallHandler != null) {
                    inlineInstallHandler.dismiss("");
                }
                return Unit.INSTANCE;
            case 13:
                MraidEvents mraidEvents2 = (MraidEvents) this.receiver;
                BuildersKt.launch(mraidEvents2.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlock(mraidEvents2, MraidState.SkipOrClose, null, 17));
                InlineInstallHandler inlineInstallHandler2 = mraidEvents2.inlineInstall;
                if (inlineInstallHandler2 != null) {
                    inlineInstallHandler2.dismiss("");
                }
                return Unit.INSTANCE;
            case 14:
                // Static release on StaticRenderer, shared by cases 14 and 15.
                StaticRenderer.release((StaticRenderer) this.receiver);
                return Unit.INSTANCE;
            case 15:
                StaticRenderer.release((StaticRenderer) this.receiver);
                return Unit.INSTANCE;
            case 16:
                ((AdController) this.receiver).play();
                return Unit.INSTANCE;
            case 17:
                ((AdController) this.receiver).play();
                return Unit.INSTANCE;
            case 18:
                ((AdController) this.receiver).play();
                return Unit.INSTANCE;
            case 19:
                // Runs onAdDismiss when one is set; a null callback makes this a no-op that
                // returns Unit. Cases 21, 23 and 25 do the same, and the last two read the
                // callbacks from a LinearRenderer instead of a VastDecorator.
                VastCallbacks vastCallbacks = ((VastDecorator) this.receiver).callbacks;
                Function0 onAdDismiss = vastCallbacks.onAdDismiss;
                if (onAdDismiss == null) {
                    return Unit.INSTANCE;
                }
                onAdDismiss.invoke();
                return Unit.INSTANCE;
            case 20:
                // Without a vastRequestId nothing happens, not even onAdComplete. With one,
                // onAdComplete runs first if it is set, and then the button click is reported
                // under that id, so an exception from onAdComplete skips the report. Cases 22, 24
                // and 26 follow the same order.
                VastCallbacks vastCallbacks2 = ((VastDecorator) this.receiver).callbacks;
                String vastRequestId2 = vastCallbacks2.vastRequestId;
                if (vastRequestId2 == null) {
                    return Unit.INSTANCE;
                }
                Function0 onAdComplete2 = vastCallbacks2.onAdComplete;
                if (onAdComplete2 != null) {
                    onAdComplete2.invoke();
                }
                vastCallbacks2.errorReporter.reportButtonClick(vastRequestId2);
                return Unit.INSTANCE;
            case 21:
                VastCallbacks vastCallbacks3 = ((VastDecorator) this.receiver).callbacks;
                Function0 onAdDismiss3 = vastCallbacks3.onAdDismiss;
                if (onAdDismiss3 == null) {
                    return Unit.INSTANCE;
                }
                onAdDismiss3.invoke();
                return Unit.INSTANCE;
            case 22:
                VastCallbacks vastCallbacks4 = ((VastDecorator) this.receiver).callbacks;
                String vastRequestId4 = vastCallbacks4.vastRequestId;
                if (vastRequestId4 == null) {
                    return Unit.INSTANCE;
                }
                Function0 onAdComplete4 = vastCallbacks4.onAdComplete;
                if (onAdComplete4 != null) {
                    onAdComplete4.invoke();
                }
                vastCallbacks4.errorReporter.reportButtonClick(vastRequestId4);
                return Unit.INSTANCE;
            case 23:
                VastCallbacks vastCallbacks5 = ((LinearRenderer) this.receiver).callbacks;
                Function0 onAdDismiss5 = vastCallbacks5.onAdDismiss;
                if (onAdDismiss5 == null) {
                    return Unit.INSTANCE;
                }
                onAdDismiss5.invoke();
                return Unit.INSTANCE;
            case 24:
                VastCallbacks vastCallbacks6 = ((LinearRenderer) this.receiver).callbacks;
                String vastRequestId6 = vastCallbacks6.vastRequestId;
                if (vastRequestId6 == null) {
                    return Unit.INSTANCE;
                }
                Function0 onAdComplete6 = vastCallbacks6.onAdComplete;
                if (onAdComplete6 != null) {
                    onAdComplete6.invoke();
                }
                vastCallbacks6.errorReporter.reportButtonClick(vastRequestId6);
                return Unit.INSTANCE;
            case 25:
                VastCallbacks vastCallbacks7 = ((LinearRenderer) this.receiver).callbacks;
                Function0 onAdDismiss7 = vastCallbacks7.onAdDismiss;
                if (onAdDismiss7 == null) {
                    return Unit.INSTANCE;
                }
                onAdDismiss7.invoke();
                return Unit.INSTANCE;
            case 26:
                VastCallbacks vastCallbacks8 = ((LinearRenderer) this.receiver).callbacks;
                String vastRequestId8 = vastCallbacks8.vastRequestId;
                if (vastRequestId8 == null) {
                    return Unit.INSTANCE;
                }
                Function0 onAdComplete8 = vastCallbacks8.onAdComplete;
                if (onAdComplete8 != null) {
                    onAdComplete8.invoke();
                }
                vastCallbacks8.errorReporter.reportButtonClick(vastRequestId8);
                return Unit.INSTANCE;
            case 27:
                // Inverts the current mute flag, tells onMuteChanged the new value, and then
                // builds two actions: one from the inverted value and one from the flag as it
                // stands after the listener. Example: muted true gives toggled false, so the
                // listener receives false and the event action is MUTE. If the listener leaves
                // muted true, the second action is UNMUTE; if it sets muted false, the second
                // action is MUTE. onStateChanged receives the event with the current volume and
                // position plus the second action, and onBlockEvent runs last. Null callbacks are
                // skipped.
                MuteController muteController = (MuteController) this.receiver;
                boolean toggled = !muteController.muted;
                Function1 onMuteChanged = muteController.onMuteChanged;
                if (onMuteChanged != null) {
                    onMuteChanged.invoke(Boolean.valueOf(toggled));
                }
                // The listener above may have changed the mute flag, so it is read again.
                boolean mutedNow = muteController.muted;
                MuteAction eventAction = toggled ? MuteAction.UNMUTE : MuteAction.MUTE;
                MuteAction currentAction = mutedNow ? MuteAction.UNMUTE : MuteAction.MUTE;
                Function2 onStateChanged = muteController.onStateChanged;
                if (onStateChanged != null) {
                    onStateChanged.invoke(new MuteEvent(eventAction, muteController.currentVolume, muteController.currentPositionMs), currentAction);
                }
                Function0 onBlockEvent = muteController.onBlockEvent;
                if (onBlockEvent != null) {
                    onBlockEvent.invoke();
                }
                return Unit.INSTANCE;
            case 28:
                // An EndCardState display sends the tap to onEndCardAction. Any other state, null
                // included, passes the inverse of checked to onCheckedChange, so checked true
                // sends false. The checked field itself is not changed here.
                VideoLayout videoLayout = (VideoLayout) this.receiver;
                if (videoLayout.displayState instanceof EndCardState) {
                    Function0 onEndCardAction = videoLayout.onEndCardAction;
                    if (onEndCardAction != null) {
                        onEndCardAction.invoke();
                    }
                } else {
                    Function1 onCheckedChange = videoLayout.onCheckedChange;
                    if (onCheckedChange != null) {
                        onCheckedChange.invoke(Boolean.valueOf(!videoLayout.checked));
                    }
                }
                return Unit.INSTANCE;
            // Reached for any classId outside 0 to 28, and behaves exactly like case 4.
            default:
                AdController adController2 = (AdController) this.receiver;
                adController2.close$com_xenoss_sdkdevkit_android_ad_renderer();
                adController2.setState(AdState.ENDED);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Runs one of many unrelated small jobs, picked by the integer kind fixed at construction, so that
 * one Runnable type can be handed to handlers, queues and executors. Each case casts target and
 * argument to the types it expects, then either forwards them to a static or instance method or
 * does a short inline step. The inline steps react to a Firestore credential change, register
 * waiters for pending writes, fold playback timeline updates once every pending acknowledgement
 * has arrived, record providers, post renderer events to a handler, or set thread priority before
 * running a task. Cases share no state, so correctness depends only on building each instance with
 * a kind whose case matches the runtime types of target and argument; any mismatch throws
 * ClassCastException inside run.
 */
package unnamed;

import android.graphics.Rect;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.inject.Provider;
import com.mbridge.msdk.config.component.cal.CalCpt;
import com.vungle.ads.internal.persistence.FilePreferences;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Every field is final, so calling run more than once repeats the same case with the same objects.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Any kind without its own case, negative values included, falls to default, which expects a
     * String in target and a PolicyException in argument.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Nothing here checks that kind, target and argument belong together; the cast in run is the
     * first check.
     */
    public DispatchRunnable(final int kind, final Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * The helper argument is not stored and only selects this overload, so run later calls the
     * static ViewBoundsHelper.updateBounds with rect and view.
     */
    public DispatchRunnable(final ViewBoundsHelper viewBoundsHelper, final View view, final Rect rect) {
        this.kind = 16;
        this.target = view;
        this.argument = rect;
    }

    @Override
    public final void run() {
        // Keeps this starting value unless case 21 or 22 derives a position; otherwise it reaches
        // update unchanged.
        long discontinuityPosition = -9223372036854775807L;
        // Starts true and is cleared in cases 21 and 22 when no discontinuity is pending, or when
        // the period and position match the current ones.
        boolean changed = true;
        switch (kind) {
            // Logs the violation, then rethrows the same exception out of run to whatever is
            // executing this Runnable.
            default: {
                final String name = (String)this.target;
                final PolicyException violation = (PolicyException)this.argument;
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ".concat(name), violation);
                throw violation;
            }
            case 28: {
                final FirestoreClient firestoreClient = (FirestoreClient)this.target;
                final List list = (List)this.argument;
                // Index configuration is not done on this thread; it is queued on the local store's
                // persistence as a ConfigureTask with kind 10, the store and the argument list.
                final UserLocalStore localStore = firestoreClient.g;
                localStore.queue.runTask("Configure indexes", new ConfigureTask(10, localStore, list));
                return;
            }
            case 27: {
                final FirestoreClient firestoreClient = (FirestoreClient)this.target;
                final Credential credential = (Credential)this.argument;
                // This check on the client's sync field comes before the field is dereferenced
                // below.
                Logging.check(firestoreClient.i != null, "SyncEngine not yet initialized");
                Logging.log(1, "FirestoreClient", "Credential changed. Current user: %s", credential.uid);
                final SyncManager syncManager = firestoreClient.i;
                // Equality is taken before the assignment, so the cleanup block below runs only
                // for a real user switch, while the stream restart after it runs for any
                // credential.
                final boolean sameUser = syncManager.currentUser.equals(credential);
                syncManager.currentUser = credential;
                if (!sameUser) {
                    final HashMap callbacks = syncManager.pendingWriteCallbacks;
                    final Iterator entries = callbacks.entrySet().iterator();
                    // Every waiter on pending writes is failed with CANCELLED, because its batch
                    // ids belong to the previous user; the map is then cleared so no later
                    // acknowledgement finds them.
                    while (entries.hasNext()) {
                        final Iterator sources = ((List)((Map.Entry)entries.next()).getValue()).iterator();
                        while (sources.hasNext()) {
                            ((TaskCompletionSource)sources.next()).setException(new FirebaseFirestoreException("'waitForPendingWrites' task is cancelled due to User change.", FirebaseFirestoreException.Code.CANCELLED));
                        }
                    }
                    callbacks.clear();
                    final UserLocalStore localStore = syncManager.localStore;
                    final Persistence persistence = localStore.queue;
                    // Batches are read once before setUser and once after the index manager and
                    // mutation queue tasks have been queued for the new user, and keys from both
                    // lists are merged. If the old user had writes to a/1 and the new user to b/2,
                    // the changed set is {a/1, b/2}, so both documents are reread and reapplied.
                    final List oldBatches = ((UserMutationQueue)localStore.mutationQueue).allBatches();
                    localStore.setUser(credential);
                    persistence.runTask("Start IndexManager", new StoreStartTask(localStore, 0));
                    persistence.runTask("Start MutationQueue", new StoreStartTask(localStore, 1));
                    final List newBatches = ((UserMutationQueue)localStore.mutationQueue).allBatches();
                    DocumentKeySet changedKeys = DocumentKey.c;
                    final Iterator batchLists = Arrays.asList(new List[] { oldBatches, newBatches }).iterator();
                    while (batchLists.hasNext()) {
                        final Iterator batches = ((List)batchLists.next()).iterator();
                        while (batches.hasNext()) {
                            final Iterator writes = ((BatchEntry)batches.next()).mutations.iterator();
                            while (writes.hasNext()) {
                                // insert's result is reassigned each time, so the set grows only
                                // through this variable.
                                changedKeys = changedKeys.insert(((WriteEntry)writes.next()).key);
                            }
                        }
                    }
                    syncManager.applyChanges(((RemoteDocuments)localStore.remoteDocuments).getDocuments(changedKeys), null);
                }
                final StreamController streams = syncManager.streams;
                // Streams are restarted only while the network is enabled. The flag is cleared
                // before disableNetwork, the online state is set to 1, both streams are stopped,
                // and enableNetwork then starts them again with the new credential.
                if (streams.networkEnabled) {
                    Logging.log(1, "RemoteStore", "Restarting streams for new credential.");
                    streams.networkEnabled = false;
                    streams.disableNetwork();
                    streams.onlineState.setState(1);
                    streams.writeStream.stop();
                    streams.watchStream.stop();
                    streams.enableNetwork();
                    return;
                }
                return;
            }
            case 26: {
                final FirestoreClient firestoreClient = (FirestoreClient)this.target;
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource)this.argument;
                final SyncManager syncManager = firestoreClient.i;
                final HashMap callbacks = syncManager.pendingWriteCallbacks;
                // This only logs; the completion source is still registered below and stays
                // pending until its batch is acknowledged.
                if (!syncManager.streams.networkEnabled) {
                    Logging.log(1, "h56", "The network is disabled. The task returned by 'awaitPendingWrites()' will not complete until the network is enabled.");
                }
                final int batchId = ((UserMutationQueue)syncManager.localStore.mutationQueue).highestPendingBatchId();
                // The code treats -1 as no pending batch, so the task completes at once with a
                // null result and nothing is registered.
                if (batchId == -1) {
                    taskCompletionSource.setResult(null);
                    return;
                }
                // Waiters are grouped by the highest pending batch id, so callers that arrive
                // while the same batch is highest share one list.
                if (!callbacks.containsKey(batchId)) {
                    callbacks.put(batchId, new ArrayList());
                }
                ((List)callbacks.get(batchId)).add(taskCompletionSource);
                return;
            }
            case 25: {
                FirebaseFirestore.a((FirebaseFirestore)this.target, (TaskCompletionSource)this.argument);
                return;
            }
            case 24: {
                FilePreferences.a((File)this.target, (HashMap)this.argument);
                return;
            }
            case 23: {
                final LastRunRecord lastRun = (LastRunRecord)this.target;
                final Runnable runnable = (Runnable)this.argument;
                lastRun.getClass();
                // The timestamp is taken before the runnable starts, so it marks the start time
                // and is recorded even if the runnable throws.
                lastRun.lastRunMillis = new Date().getTime();
                runnable.run();
                return;
            }
            case 22: {
                final PeriodTimelinePlayerState playerState = (PeriodTimelinePlayerState)this.target;
                final ChangeInfo changeInfo = (ChangeInfo)this.argument;
                // Subtracts this update's acknowledgements from the outstanding count and
                // continues only when it reaches zero, folding several queued updates into one
                // report. With pendingAcks 3, an update with ackCount 2 leaves 1 and reports
                // nothing; a later one with ackCount 1 reaches 0 and reports. The discontinuity
                // flag stays set across the skipped updates, and the reason of the last one that
                // set it wins.
                final int remaining = playerState.pendingAcks -= changeInfo.ackCount;
                if (changeInfo.hasDiscontinuity) {
                    playerState.pendingReason = changeInfo.reason;
                    playerState.hasPendingChange = true;
                }
                if (remaining == 0) {
                    final PeriodTimeline newTimeline = (PeriodTimeline)changeInfo.info.timeline;
                    final PeriodTimeline oldTimeline = (PeriodTimeline)playerState.currentInfo.timeline;
                    // When the timeline turns from non-empty to empty, the masking index is reset
                    // to -1 and the masking position to 0.
                    if (!oldTimeline.isEmpty() && newTimeline.isEmpty()) {
                        playerState.maskingIndex = -1;
                        playerState.maskingPositionMs = 0L;
                    }
                    if (!newTimeline.isEmpty()) {
                        // The children of the new timeline are handed to the holders by index;
                        // checkState requires the two counts to match, since the loop relies on
                        // that pairing.
                        final List timelines = Arrays.asList(((CompositePeriodTimeline)newTimeline).children);
                        Checks.checkState(timelines.size() == playerState.holders.size());
                        for (int index = 0; index < timelines.size(); ++index) {
                            ((PeriodTimelineHolder)playerState.holders.get(index)).timeline = (PeriodTimeline)timelines.get(index);
                        }
                    }
                    if (playerState.hasPendingChange) {
                        // The same period id at the same position as the current last position
                        // means no visible jump, so changed is cleared although a discontinuity
                        // was flagged.
                        if (changeInfo.info.periodId.equals(playerState.currentInfo.periodId) && changeInfo.info.position == playerState.currentInfo.lastPosition) {
                            changed = false;
                        }
                        if (changed) {
                            // For an empty timeline or an ad period the raw position is kept.
                            // Otherwise the period is looked up by uid into the reused period
                            // object and its positionInWindow is added, so position 5000 with
                            // positionInWindow 2000 gives 7000.
                            if (newTimeline.isEmpty() || changeInfo.info.periodId.isAd()) {
                                discontinuityPosition = changeInfo.info.position;
                            }
                            else {
                                final PlaybackInfo info = changeInfo.info;
                                final PeriodId periodId = info.periodId;
                                final long position = info.position;
                                final Object uid = periodId.uid;
                                final TimelinePeriod period = playerState.period;
                                newTimeline.getPeriod(uid, period);
                                discontinuityPosition = position + period.positionInWindow;
                            }
                        }
                    }
                    else {
                        changed = false;
                    }
                    // The flag is reset before update so the next round starts clean;
                    // pendingReason is not cleared and is only replaced by the next discontinuity.
                    playerState.hasPendingChange = false;
                    // Receives the latest info, the literal 1, the changed decision, the latched
                    // reason, the derived position and -1.
                    playerState.update(changeInfo.info, 1, changed, playerState.pendingReason, discontinuityPosition, -1);
                    return;
                }
                return;
            }
            case 21: {
                final PlaybackTimelinePlayerState playerState = (PlaybackTimelinePlayerState)this.target;
                final ChangeInfo changeInfo = (ChangeInfo)this.argument;
                // Same accumulation and decision steps as case 22, for the other set of timeline
                // types.
                final int remaining = playerState.pendingAcks -= changeInfo.ackCount;
                if (changeInfo.hasDiscontinuity) {
                    playerState.pendingReason = changeInfo.reason;
                    playerState.hasPendingChange = true;
                }
                if (remaining == 0) {
                    final PlaybackTimeline newTimeline = (PlaybackTimeline)changeInfo.info.timeline;
                    final PlaybackTimeline oldTimeline = (PlaybackTimeline)playerState.currentInfo.timeline;
                    if (!oldTimeline.isEmpty() && newTimeline.isEmpty()) {
                        playerState.maskingIndex = -1;
                        playerState.maskingPositionMs = 0L;
                    }
                    if (!newTimeline.isEmpty()) {
                        final List timelines = Arrays.asList(((ArrayTimeline)newTimeline).children);
                        StateChecks.checkState(timelines.size() == playerState.holders.size());
                        for (int index = 0; index < timelines.size(); ++index) {
                            ((TimelineHolder)playerState.holders.get(index)).timeline = (PlaybackTimeline)timelines.get(index);
                        }
                    }
                    if (playerState.hasPendingChange) {
                        if (changeInfo.info.periodId.equals(playerState.currentInfo.periodId) && changeInfo.info.position == playerState.currentInfo.lastPosition) {
                            changed = false;
                        }
                        if (changed) {
                            if (newTimeline.isEmpty() || changeInfo.info.periodId.isAd()) {
                                discontinuityPosition = changeInfo.info.position;
                            }
                            else {
                                final PlaybackInfo info = changeInfo.info;
                                final PeriodId periodId = info.periodId;
                                final long position = info.position;
                                final Object uid = periodId.uid;
                                final TimelinePeriod period = playerState.period;
                                newTimeline.getPeriod(uid, period);
                                discontinuityPosition = position + period.positionInWindow;
                            }
                        }
                    }
                    else {
                        changed = false;
                    }
                    playerState.hasPendingChange = false;
                    // Unlike case 22, this update takes a trailing false.
                    playerState.update(changeInfo.info, 1, changed, playerState.pendingReason, discontinuityPosition, -1, false);
                    return;
                }
                return;
            }
            case 20: {
                final Map.Entry entry = (Map.Entry)this.target;
                final SettingsEntry settingsEntry = (SettingsEntry)this.argument;
                ((EntryKey)entry.getKey()).getClass();
                final boolean enabled = settingsEntry.config.enabled;
                // The enabled flag is read before taking the SettingsHolder class lock; inside it,
                // checkNotNull requires the instance to exist before the flag is passed to its
                // delegate.
                synchronized (SettingsHolder.class) {
                    Preconditions.checkNotNull(SettingsHolder.instance).delegate.setEnabled(enabled);
                    return;
                }
            }
            case 19: {
                final com.google.android.exoplayer2.offline.b.c request = (com.google.android.exoplayer2.offline.b.c)this.argument;
                com.google.android.exoplayer2.offline.b.f((com.google.android.exoplayer2.offline.b)this.target, request);
                return;
            }
            case 18: {
                com.google.android.exoplayer2.offline.b.c((com.google.android.exoplayer2.offline.b)this.target, (IOException)this.argument);
                return;
            }
            case 17: {
                final Callable callable = (Callable)this.target;
                // The completer is read from the argument's value field, which must hold a
                // ResultCompleter.
                final PendingResult resultCompleter = (ResultCompleter)((MultiAdapter)this.argument).value;
                // Any Exception from call becomes a failed result on the completer instead of
                // escaping run; an Error is not caught and still propagates.
                try {
                    resultCompleter.set(callable.call());
                    return;
                }
                catch (Exception e) {
                    resultCompleter.setException(e);
                    return;
                }
            }
            case 16: {
                final View view = (View)this.target;
                final Rect rect = (Rect)this.argument;
                ViewBoundsHelper.updateBounds(rect, view);
                return;
            }
            case 15: {
                final androidx.fragment.app.c0 operation = (androidx.fragment.app.c0)this.target;
                final androidx.fragment.app.g info = (androidx.fragment.app.g)this.argument;
                // The verbose log is written only when the level check passes; operation.c(info)
                // runs either way.
                if (androidx.fragment.app.x.K(Log.VERBOSE)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                }
                operation.c(info);
                return;
            }
            case 14: {
                final ImageLoaderTask imageLoaderTask = (ImageLoaderTask)this.target;
                final Uri uri = (Uri)this.argument;
                imageLoaderTask.loading = false;
                imageLoaderTask.load(uri);
                return;
            }
            case 13: {
                final ImageLoader imageLoader = (ImageLoader)this.target;
                final Uri uri = (Uri)this.argument;
                imageLoader.loading = false;
                imageLoader.load(uri);
                return;
            }
            case 12: {
                final RendererHolder rendererHolder = (RendererHolder)this.target;
                final SecondaryEvent secondaryEvent = (SecondaryEvent)this.argument;
                final SecondaryDispatcher dispatcher = ((SecondaryRenderer)rendererHolder.owner).eventDispatcher;
                final Handler handler = dispatcher.handler;
                // The event is posted only when the dispatcher has a handler; with a null handler
                // it is dropped without notice.
                if (handler != null) {
                    handler.post(new SecondaryTask(dispatcher, secondaryEvent, 2));
                    return;
                }
                return;
            }
            case 11: {
                final RendererHolder rendererHolder = (RendererHolder)this.target;
                final Listener listener = (Listener)this.argument;
                final RendererEventDispatcher dispatcher = ((VideoRenderer)rendererHolder.owner).eventDispatcher;
                final Handler handler = dispatcher.handler;
                // Same pattern as case 12 for the video renderer's dispatcher and a listener.
                if (handler != null) {
                    handler.post(new DispatchTask(dispatcher, listener, 2));
                    return;
                }
                return;
            }
            case 10: {
                AudioHelper.releaseTrack((AudioTrack)this.target, (TrackCallback)this.argument);
                return;
            }
            case 9: {
                final ThreadSettings settings = (ThreadSettings)this.target;
                final Runnable runnable = (Runnable)this.argument;
                // Priority and, when present, the StrictMode policy are applied to the current
                // thread before the runnable runs, and nothing restores them afterwards, so they
                // stay on that thread.
                android.os.Process.setThreadPriority(settings.priority);
                final StrictMode.ThreadPolicy policy = settings.policy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                runnable.run();
                return;
            }
            case 8: {
                CrashlyticsCore.d((CrashlyticsCore)this.target, (String)this.argument);
                return;
            }
            case 7: {
                CrashlyticsCore.c((CrashlyticsCore)this.target, (Throwable)this.argument);
                return;
            }
            case 6: {
                CrashlyticsCore.h((CrashlyticsCore)this.target, (Map)this.argument);
                return;
            }
            case 5: {
                ConstraintTrackingWorker.b((ConstraintTrackingWorker)this.target, (TrackerState)this.argument);
                return;
            }
            case 4: {
                ConstraintTracker.a((List)this.target, (ConstraintTracker)this.argument);
                return;
            }
            case 3: {
                final ProviderList providers = (ProviderList)this.target;
                final Provider provider = (Provider)this.argument;
                // Under the list's own lock: before resolution the provider is queued in pending;
                // afterwards get is called right away, still under the lock, and its value is
                // appended.
                synchronized (providers) {
                    if (providers.resolved == null) {
                        providers.pending.add(provider);
                    }
                    else {
                        providers.resolved.add(provider.get());
                    }
                }
                return;
            }
            case 2: {
                final DeferredProvider deferredProvider = (DeferredProvider)this.target;
                final Provider provider = (Provider)this.argument;
                // Only the first call may install a provider, checked against the UNSET marker.
                // The pending registration is swapped out and the provider set inside the lock,
                // while complete runs outside it.
                if (deferredProvider.provider == DeferredProvider.UNSET) {
                    final ProviderRegistration pending;
                    synchronized (deferredProvider) {
                        pending = deferredProvider.pending;
                        deferredProvider.pending = null;
                        deferredProvider.provider = provider;
                    }
                    pending.complete(provider);
                }
                else {
                    // A second call reaches this failure path, and the stored provider is left as
                    // it was.
                    FailedChecks.fail("provide() can be called only once.");
                }
                return;
            }
            case 1: {
                BackInvokerHost._access$addObserverForBackInvoker((BackInvokerHost)this.target, (androidx.activity.a)this.argument);
                return;
            }
            case 0: {
                CalCpt.g((com.mbridge.msdk.config.manager.callback.c)this.target, (HashMap)this.argument);
            }
        }
    }
}

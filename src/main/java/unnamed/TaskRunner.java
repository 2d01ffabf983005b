/*
 * Captures a kind selector and up to three values so that one deferred call can later run as a
 * plain Runnable. run casts the three values to the types the chosen branch expects and invokes
 * that branch. Most branches forward to a static helper. A few do the work inline: they write
 * Firestore mutations, resolve a named query, stream a bundle into the local store, complete a
 * task from a callable, or run an ad load and drop its bookkeeping entry. Each instance carries
 * all of its inputs, so runners share no state with one another.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.Timestamp;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.LoadBundleTask;
import com.google.firebase.firestore.LoadBundleTaskProgress;
import com.google.firebase.firestore.bundle.BundleMetadata;
import com.google.firebase.firestore.core.AsyncEventListener;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.Query;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.mbridge.msdk.config.component.info.InfoCpt;
import com.my.tracker.campaign.CampaignService;
import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.protos.Sdk;

import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdRequest;
import io.bidmachine.AdsFormat;
import io.bidmachine.BidMachine;
import io.bidmachine.BidTokenCallback;
import io.bidmachine.protobuf.sdk.MaskedSignals;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** Runs one of several deferred calls, chosen by {@code kind}, on up to three captured values. */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run; any value not matched by a case, such as 29 or -1, falls to the
     * default branch.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;
    public final Object extra;

    /**
     * The kind is always 1 here, and the operation is stored in extra and the listener in
     * argument, which is the order branch 1 reads them back.
     */
    public TaskRunner(CallbackDispatcher receiver, DispatchOperation operation, LoadCallbacks.Listener listener) {
        this.kind = 1;
        this.receiver = receiver;
        this.extra = operation;
        this.argument = listener;
    }

    /**
     * The caller must pass values whose runtime types match the casts of the branch for kind, or run
     * throws ClassCastException.
     */
    public TaskRunner(int kind, Object receiver, Object argument, Object extra) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LoadRunner.Task.reportError((LoadRunner.Task) receiver, (LoadCallbacks.Listener) argument, (IOException) extra);
                return;
            case 1:
                CallbackDispatcher.dispatch((CallbackDispatcher) receiver, (DispatchOperation) extra, (LoadCallbacks.Listener) argument);
                return;
            case 2:
                com.my.tracker.obfuscated.d.c((com.my.tracker.obfuscated.d) receiver, (ProductInfoReq) argument, (ArrayList) extra);
                return;
            case 3:
                com.my.tracker.obfuscated.d.b((com.my.tracker.obfuscated.d) receiver, (ProductInfoResult) argument, (List) extra);
                return;
            case 4:
                AdRequest.n((io.bidmachine.o) receiver, (MaskedSignals.Builder) argument, (SignalsCallback) extra);
                return;
            case 5:
                AdPlacement placement = (AdPlacement) receiver;
                AdLoadRequest adLoad = (AdLoadRequest) argument;
                AdResponse ad = (AdResponse) extra;
                // getClass works as a null check, so a null adLoad throws NullPointerException
                // before the provider is read.
                adLoad.getClass();
                AdProvider provider = placement.provider;
                // With no provider attached, the event is dropped without any callback.
                if (provider != null) {
                    provider.onLoadEvent(placement, adLoad, ad);
                    return;
                }
                return;
            case 6:
                AdPlacement resultPlacement = (AdPlacement) receiver;
                AdLoadOutcome outcome = (AdLoadOutcome) argument;
                AdDetails details = (AdDetails) extra;
                AdProvider resultProvider = resultPlacement.provider;
                if (resultProvider != null) {
                    resultProvider.onLoadResult(resultPlacement, outcome, details);
                    return;
                }
                return;
            case 7:
                AnalyticsClient.b((Sdk.SDKError.Reason) receiver, (String) argument, (com.vungle.ads.internal.util.t) extra);
                return;
            case 8:
                AppLovinAdServiceImpl adService = (AppLovinAdServiceImpl) receiver;
                AppLovinAdLoadListener adLoadListener = (AppLovinAdLoadListener) argument;
                AppLovinAd loadedAd = (AppLovinAd) extra;
                // The helper takes the ad before the listener, so argument and extra are passed in
                // the reverse of their field order.
                AppLovinAdServiceImpl.f(adService, loadedAd, adLoadListener);
                return;
            case 9:
                AppLovinAdServiceImpl.b((AppLovinAdServiceImpl) receiver, (AppLovinError) argument, (AppLovinAdLoadListener) extra);
                return;
            case 10:
                AsyncEventListener eventListener = (AsyncEventListener) receiver;
                FirebaseFirestoreException error = (FirebaseFirestoreException) extra;
                // The event and error reach the wrapped listener only while the listener's c field
                // is false; otherwise both are discarded.
                if (!eventListener.c) {
                    eventListener.b.onEvent(argument, error);
                    return;
                }
                return;
            case 11:
                TaskCallable callable = (TaskCallable) receiver;
                Executor executor = (Executor) argument;
                TaskCompletionSource<Object> completionSource = (TaskCompletionSource) extra;
                try {
                    callable.call().continueWith(executor, new TaskForwarder(completionSource));
                    return;
                } catch (Exception e) {
                    completionSource.setException(e);
                    return;
                } catch (Throwable th) {
                    completionSource.setException(new IllegalStateException("Unhandled throwable in callTask.", th));
                    return;
                }
            case 12:
                QueueHandler.Item.deliver((QueueHandler.Item) receiver, (DeliveryPayload) argument, (DeliveryTarget) extra);
                return;
            case 13:
                PendingQueue queue = (PendingQueue) receiver;
                Handler handler = (Handler) argument;
                Runnable action = (Runnable) extra;
                // The null check on the action comes first, so a null action throws before the
                // pending collection is cleared.
                action.getClass();
                // The pending entries are cleared on the current thread before the action is
                // posted, so the action always runs after the clear.
                queue.pending.clear();
                handler.post(action);
                return;
            case 14:
                BidMachine.b((BidTokenCallback) receiver, (Context) argument, (AdPlacementConfig) extra);
                return;
            case 15:
                CampaignService.a((CampaignService) receiver, (String) argument, (CampaignCallback) extra);
                return;
            case 16:
                BiConsumer consumer = (BiConsumer) receiver;
                String parameterKey = (String) argument;
                ConfigContainer container = (ConfigContainer) extra;
                consumer.accept(parameterKey, container);
                return;
            case 17:
                CrashlyticsCore.i((CrashlyticsCore) receiver, (Throwable) argument, (Map) extra);
                return;
            case 18:
                ViewGroup parent = (ViewGroup) receiver;
                View view = (View) argument;
                androidx.fragment.app.c effectInfo = (androidx.fragment.app.c) extra;
                parent.getClass();
                // The parent ends the view's transition before the effect info is passed through
                // its c chain, so that step sees the view already released by the parent.
                parent.endViewTransition(view);
                effectInfo.c.a.c(effectInfo);
                return;
            case 19:
                androidx.fragment.app.c0 firstOperation = (androidx.fragment.app.c0) receiver;
                androidx.fragment.app.c0 secondOperation = (androidx.fragment.app.c0) argument;
                androidx.fragment.app.g transitionInfo = (androidx.fragment.app.g) extra;
                Fragment firstFragment = firstOperation.c;
                Fragment secondFragment = secondOperation.c;
                // When the transition info's o flag is true, the second operation's fragment is
                // queried; otherwise the first one is.
                boolean pickSecond = transitionInfo.o;
                if (pickSecond) {
                    secondFragment.getEnterTransitionCallback();
                } else {
                    firstFragment.getEnterTransitionCallback();
                }
                return;
            case 20:
                com.google.android.exoplayer2.drm.j.a.e((com.google.android.exoplayer2.drm.j.a) receiver, (com.google.android.exoplayer2.drm.j) argument, (Exception) extra);
                return;
            case 21:
                FirestoreClient client = (FirestoreClient) receiver;
                List writes = (List) argument;
                TaskCompletionSource<Void> deferred = (TaskCompletionSource) extra;
                // The order matters: mutations are persisted in one transaction, the completion
                // source is registered under the returned batch id for the current user, and only
                // then are the changes emitted and the remote flushed.
                SyncCoordinator syncEngine = client.i;
                syncEngine.checkState("writeMutations");
                LocalCache localStore = syncEngine.localStore;
                Timestamp now = Timestamp.now();
                // Collects the keys touched by the writes; duplicates collapse, so two writes to
                // one document add one key.
                HashSet keys = new HashSet();
                for (Object write : writes) {
                    keys.add(((WriteOperation) write).key);
                }
                WriteResult writeResult = (WriteResult) localStore.persistence.callInTransaction("Locally write mutations", new StoreTask(localStore, keys, writes, now, 3));
                int batchId = writeResult.batchId;
                HashMap userCallbacks = syncEngine.userCallbacks;
                Map callbacks = (Map) userCallbacks.get(syncEngine.currentUser);
                // The per-user map is created on the first write for a user and reused after that.
                if (callbacks == null) {
                    callbacks = new HashMap();
                    userCallbacks.put(syncEngine.currentUser, callbacks);
                }
                // The deferred is stored under the batch id, and this branch never sets a result
                // on it.
                callbacks.put(batchId, deferred);
                syncEngine.emitChanges(writeResult.changes, null);
                syncEngine.remote.flush();
                return;
            case 22:
                FirestoreClient queryClient = (FirestoreClient) receiver;
                String name = (String) argument;
                TaskCompletionSource<Query> deferredQuery = (TaskCompletionSource) extra;
                LocalCache queryStore = queryClient.g;
                NamedQuery namedQuery = (NamedQuery) queryStore.persistence.callInTransaction("Get named query", new StoreQuery(14, queryStore, name));
                // An unknown name completes the task with a null result rather than an error, so
                // callers must check for null.
                if (namedQuery != null) {
                    BundledQuery bundledQuery = namedQuery.bundledQuery;
                    com.google.firebase.firestore.core.h target = bundledQuery.target;
                    // The Query is rebuilt from the stored target's fields, with the limit taken
                    // from the bundled query rather than from the target.
                    deferredQuery.setResult(new Query(target.d, target.e, target.c, target.b, target.f, bundledQuery.limitType, target.g, target.h));
                    return;
                } else {
                    deferredQuery.setResult(null);
                    return;
                }
            case 23:
                LoadBundleTaskProgress result;
                FirestoreClient bundleClient = (FirestoreClient) receiver;
                BundleStreamReader bundleReader = (BundleStreamReader) argument;
                LoadBundleTask bundleTask = (LoadBundleTask) extra;
                SyncCoordinator bundleSyncEngine = bundleClient.i;
                LocalCache bundleStore = bundleSyncEngine.localStore;
                Persistence persistence = bundleStore.persistence;
                InputStream stream = bundleReader.input;
                try {
                    try {
                        // The metadata header is read lazily: if none has been consumed yet, the
                        // first element must be metadata, and the byte counter is reset to zero so
                        // that later progress leaves the header out.
                        BundleMetadata metadata = bundleReader.metadata;
                        if (metadata == null) {
                            BundleEntry first = bundleReader.readNext();
                            if (!(first instanceof BundleMetadata)) {
                                bundleReader.fail("Expected first element in bundle to be a metadata object");
                                throw null;
                            }
                            metadata = (BundleMetadata) first;
                            bundleReader.metadata = metadata;
                            bundleReader.bytesRead = 0L;
                        }
                        // When this check transaction returns true, the load is reported as a
                        // success at once, and no element is applied.
                        if (((Boolean) persistence.callInTransaction("Has newer bundle", new StoreQuery(13, bundleStore, metadata))).booleanValue()) {
                            result = LoadBundleTaskProgress.forSuccess(metadata);
                        } else {
                            bundleTask.updateProgress(LoadBundleTaskProgress.forInitial(metadata));
                            BundleApplier loader = new BundleApplier(bundleStore, metadata);
                            // previousBytesRead holds the byte count reached after the previous
                            // element, so each apply gets only the bytes of the current one;
                            // counters of 120 then 300 give deltas of 120 and 180.
                            long previousBytesRead = 0;
                            while (true) {
                                if (bundleReader.metadata == null) {
                                    BundleEntry header = bundleReader.readNext();
                                    if (!(header instanceof BundleMetadata)) {
                                        bundleReader.fail("Expected first element in bundle to be a metadata object");
                                        throw null;
                                    }
                                    bundleReader.metadata = (BundleMetadata) header;
                                    bundleReader.bytesRead = 0L;
                                }
                                BundleEntry element = bundleReader.readNext();
                                // A null element marks the end of the stream and ends the loop.
                                if (element == null) {
                                    break;
                                }
                                long bytesRead = bundleReader.bytesRead;
                                LoadBundleTaskProgress progress = loader.apply(element, bytesRead - previousBytesRead);
                                // Only non-null progress snapshots are published; elements for
                                // which apply returns null leave the reported progress as it was.
                                if (progress != null) {
                                    bundleTask.updateProgress(progress);
                                }
                                previousBytesRead = bytesRead;
                            }
                            // Changes are emitted and the bundle saved only after every element
                            // was applied, so a failure partway through skips both.
                            bundleSyncEngine.emitChanges(loader.finish(), null);
                            persistence.runInTransaction("Save bundle", new StoreAction(11, bundleStore, metadata));
                            result = LoadBundleTaskProgress.forSuccess(metadata);
                        }
                        bundleTask.setResult(result);
                    } catch (Exception e) {
                        Logging.log(2, "Firestore", "Loading bundle failed : %s", e);
                        bundleTask.setException(new FirebaseFirestoreException("Bundle failed to load", FirebaseFirestoreException.Code.INVALID_ARGUMENT, e));
                    }
                } finally {
                    // The input stream is closed on every path, and a failure to close is only
                    // logged without changing the task's outcome.
                    try {
                        stream.close();
                    } catch (IOException e) {
                        Logging.log(2, "SyncEngine", "Exception while closing bundle", e);
                    }
                }
                return;
            case 24:
                AdController controller = (AdController) receiver;
                AdLoadRequest request = (AdLoadRequest) argument;
                AdResponse response = (AdResponse) extra;
                request.getClass();
                AdControllerCallback callback = controller.callback;
                if (callback != null) {
                    callback.onLoadEvent(controller, request, response);
                    return;
                }
                return;
            case 25:
                AdLoadManager manager = (AdLoadManager) receiver;
                AdLoadTask adLoadTask = (AdLoadTask) argument;
                AdsFormat adType = (AdsFormat) extra;
                // The load task runs on this thread before the shared map is touched, so its entry
                // is removed only after run returns.
                manager.getClass();
                adLoadTask.run();
                String placementId = adLoadTask.placementId;
                // The per-format map is changed under the manager's lock; a missing format map or
                // placement id leaves it unchanged.
                synchronized (manager.lock) {
                    Map tasksByPlacement = manager.tasksByFormat.get(adType);
                    if (tasksByPlacement != null) {
                        tasksByPlacement.remove(placementId);
                    }
                }
                return;
            case 26:
                ImageViewUtils.e((com.applovin.impl.sdk.l) receiver, (Bitmap) argument, (ImageView) extra);
                return;
            case 27:
                InfoCpt.h((InfoCpt) receiver, (AtomicBoolean) argument, (com.mbridge.msdk.config.component.base.b) extra);
                return;
            case 28:
                Context context = (Context) receiver;
                String resourceName = (String) argument;
                Completion completion = (Completion) extra;
                context.getClass();
                // The normalized name, not the raw one, is the key used to resolve resources from
                // the context before loading them into the completion.
                String key = TextHelper.normalize(resourceName);
                ResourceLoader.load(ContextResources.resolve(context, key), completion);
                return;
            default:
                InternalAdLoader internalAdLoader = (InternalAdLoader) receiver;
                Context loadContext = (Context) argument;
                LoadListener listener = (LoadListener) extra;
                try {
                    // The state is set to 2 before loading, so it stays 2 even when load throws.
                    internalAdLoader.state = 2;
                    internalAdLoader.load(loadContext, listener);
                    return;
                } catch (Throwable th) {
                    ErrorReporter.report(th);
                    listener.onError(internalAdLoader, ErrorFactory.create("Exception loading InternalAd object", th));
                    return;
                }
        }
    }
}

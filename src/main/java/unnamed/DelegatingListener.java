/*
 * One adapter object serves many unrelated callback interfaces, and each callback forwards to the
 * wrapped target. The kind given at construction picks the branch, and so the type target must
 * have, in the methods that switch on it: the my.target section callback a, matches, get and
 * onSuccess. The other callbacks ignore kind and cast target straight to the one type they serve.
 * An instance therefore only works for the interfaces whose cast matches the object it was built
 * with; any other call fails with ClassCastException.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.appsflyer.internal.connectors.GoogleConnector;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.inject.Provider;
import com.my.target.InstreamResearch;
import com.my.target.instreamads.InstreamAd;
import com.my.target.instreamads.InstreamAudioAd;
import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.NativeAppwallAd;
import com.my.target.nativeads.NativeBannerAd;
import com.my.target.nativeads.views.PromoCardRecyclerView;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdapter;
import io.bidmachine.protobuf.sdk.LifecycleMetric;
import io.bidmachine.protobuf.sdk.MetricRequirement;
import io.bidmachine.protobuf.sdk.OverlapMetric;
import io.bidmachine.protobuf.sdk.VisibilityMetric;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import belvirex.max.customads.Native_Max;

public final class DelegatingListener implements ValueMapper, PurchasesResponseListener, OnSuccessListener, ValueSupplier, com.my.target.l.b, com.my.target.p3.b, EmbeddedCodecScorer, CodecScorer, LazyValueSupplier, com.my.target.s7.b, MaxAdRevenueListener, Pipeline.Stage, Loader.Factory, com.my.target.w0.a, ProgressSource.Listener, DeferredHandler {
    /**
     * Selector read by the switching methods; a value with no case of its own falls to each
     * switch's default branch, which casts target to that branch's type.
     */
    public final int kind;
    /**
     * Receiver of every forwarded call, cast on each call rather than at construction, so a wrong
     * type only surfaces when a callback fires.
     */
    public final Object target;

    public DelegatingListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(com.my.target.t section, com.my.target.m error) {
        // Kinds 7, 8, 9, 12 and 14 call the matching ad object's a method with section narrowed to
        // that ad's section type; every other kind is treated as a NativeBannerAd and goes through
        // its static helper with section cast to l7.
        switch (this.kind) {
            case 8:
                ((InstreamAudioAd) this.target).a((com.my.target.m3) section, error);
                break;
            case 7:
                ((InstreamAd) this.target).a((com.my.target.e3) section, error);
                break;
            case 9:
                ((InstreamResearch) this.target).a((com.my.target.r3) section, error);
                break;
            case 12:
                ((NativeAd) this.target).a((com.my.target.l7) section, error);
                break;
            case 14:
                ((NativeAppwallAd) this.target).a((com.my.target.v7) section, error);
                break;
            default:
                NativeBannerAd.a((NativeBannerAd) this.target, (com.my.target.l7) section, error);
                break;
        }
    }

    /**
     * Ignores kind and returns whatever the target EntryMapper produces for the SourceEntry.
     */
    @Override
    public Object apply(Object entry) {
        return ((EntryMapper) this.target).mapEntry((SourceEntry) entry);
    }

    // Returns 1 when the codec handles the format, 0 otherwise.
    @Override
    public int matches(Object codec) {
        switch (kind) {
            case 10: {
                io.bidmachine.media3.common.b format = (io.bidmachine.media3.common.b) target;
                EmbeddedCodecInfo codecInfo = (EmbeddedCodecInfo) codec;
                String mimeType = codecInfo.mimeType;
                // Because && binds tighter than ||, the result is 0 when the codec's MIME type
                // equals neither format.n nor the alternative MIME type, when supportsFormat with
                // false fails, or when supportsCodecs fails; a codec whose MIME type equals only
                // the alternative passes the first test and still needs both checks.
                return !mimeType.equals(format.n) && !mimeType.equals(EmbeddedCodecUtil.alternativeMimeType(format))
                        || !codecInfo.supportsFormat(format, false) || !codecInfo.supportsCodecs(format) ? 0 : 1;
            }
            default: {
                androidx.media3.common.b format = (androidx.media3.common.b) target;
                CodecInfo codecInfo = (CodecInfo) codec;
                String mimeType = codecInfo.mimeType;
                // Same test for the androidx format, comparing against format.m and without the
                // supportsCodecs check.
                return !mimeType.equals(format.m) && !mimeType.equals(CodecUtil.alternativeMimeType(format))
                        || !codecInfo.supportsFormat(format, false) ? 0 : 1;
            }
        }
    }

    @Override
    public Payload transform(Payload.Builder builder) {
        return PayloadSteps.Step.applyStep((PayloadSteps.Step) this.target, builder);
    }

    @Override
    public void handle(Provider provider) {
        RemoteConfigDeferredProxy.a((ConfigSubscriber) this.target, provider);
    }

    /**
     * Every loader comes from the shared LoaderOptions.defaults, bound to the target LoadSource
     * and the request.
     */
    @Override
    public Loader createLoader(LoadRequest request) {
        return LoaderOptions.defaults.newLoader((LoadSource) this.target, request);
    }

    @Override
    public Object get() {
        switch (kind) {
            case 6: {
                ComponentHolder holder = (ComponentHolder) target;
                StoreReference indexRef = (StoreReference) holder.primary;
                IndexRegistry registry = (IndexRegistry) indexRef.store.indexRegistry;
                HashSet processed = new HashSet<>();
                int remaining;
                // The budget comes from holder.count; remaining counts down as documents are
                // indexed, and the method returns limit minus remaining.
                int limit = remaining = holder.count;
                while (remaining > 0) {
                    String collectionGroup = registry.nextCollectionGroup();
                    // Stops when the registry has no next collection group or returns one already
                    // handled in this call, so no group is processed twice in one run.
                    if (collectionGroup == null || processed.contains(collectionGroup)) {
                        break;
                    }
                    Logging.log(1, "IndexBackfiller", "Processing collection: %s", collectionGroup);
                    IndexRegistry indexRegistry = (IndexRegistry) indexRef.store.indexRegistry;
                    DocumentOverlayView documentsView = (DocumentOverlayView) ((StoreReference) holder.secondary).store.documentsView;
                    BackfillOffset startOffset = indexRegistry.minOffset(collectionGroup);
                    // Reads at most remaining documents of the group from the remote cache,
                    // starting at the group's stored minimum offset.
                    Map documents = ((RemoteCache) documentsView.remoteCache).getAll(collectionGroup, startOffset, remaining);
                    Map overlays;
                    // Overlays are fetched only while budget is left after the documents, capped
                    // at the leftover count; otherwise an empty map stands in. With remaining 50
                    // and 30 documents read, at most 20 overlays newer than
                    // startOffset.largestBatchId are requested.
                    if (remaining - documents.size() > 0) {
                        overlays = documentsView.overlays.getOverlays(startOffset.largestBatchId,
                                remaining - documents.size(), collectionGroup);
                    } else {
                        overlays = new HashMap<>();
                    }
                    int largestBatchId = -1;
                    for (OverlayEntry overlay : (Collection<OverlayEntry>) overlays.values()) {
                        // An overlay whose key was not already read adds a document: a PatchChange
                        // takes the stored document from the cache, and any other change starts
                        // from an invalid document for that key.
                        if (!documents.containsKey(overlay.change.key)) {
                            DocumentChange change = overlay.change;
                            DocumentKey key = change.key;
                            documents.put(key, change instanceof PatchChange
                                    ? ((RemoteCache) documentsView.remoteCache).get(key)
                                    : MutableDoc.newInvalid(key));
                        }
                        largestBatchId = Math.max(largestBatchId, overlay.overlayBatchId);
                    }
                    documentsView.fillOverlays(overlays, documents.keySet());
                    ComputedDocuments computed = ComputedDocuments.of(largestBatchId,
                            documentsView.computeViews(documents, overlays, Collections.EMPTY_SET));
                    SortedDocumentMap updated = computed.documents;
                    indexRegistry.updateEntries(updated);
                    Iterator iterator = updated.iterator();
                    // The new offset takes the read time and key of the greatest document offset
                    // among the updated documents, starting from startOffset so an empty result
                    // keeps the old position, plus the larger of the computed and previous batch
                    // ids.
                    BackfillOffset latestOffset = startOffset;
                    while (iterator.hasNext()) {
                        BackfillOffset candidate = BackfillOffset.fromDocument((Document) ((Map.Entry) iterator.next()).getValue());
                        if (candidate.compareWith(latestOffset) > 0) {
                            latestOffset = candidate;
                        }
                    }
                    BackfillOffset newOffset = new BackfillOffset(latestOffset.readTime, latestOffset.documentKey,
                            Math.max(computed.batchId, startOffset.largestBatchId));
                    Logging.log(1, "IndexBackfiller", "Updating offset: %s", newOffset);
                    indexRegistry.updateCollectionGroup(collectionGroup, newOffset);
                    // With a count of 50 and groups yielding 30 and then 20 updated documents,
                    // remaining reaches 0, the loop ends and 50 is returned.
                    remaining -= updated.size();
                    processed.add(collectionGroup);
                }
                return limit - remaining;
            }
            case 13: {
                ContextProvider provider = (ContextProvider) target;
                return ContextFlags.check(ContextInfo.from(provider.getApplicationContext()));
            }
            case 17: {
                NetworkAdapter networkAdapter = (NetworkAdapter) target;
                return TextJoiner.join("Initialization completed: ", networkAdapter.obtainNetworkSdkVersion(), ", ",
                        networkAdapter.getAdapterVersion());
            }
            // Kinds 23 to 25 and the default branch only build message text naming the unsupported
            // enum constant; any kind not handled above is assumed to carry a LifecycleState.
            case 23:
                return "Unsupported Metric - " + ((MetricRequirement) target).getMetricCase().name() + ", it must be GeometryMetric or VisibilityMetric or LifecycleMetric or OverlapMetric";
            case 24:
                return "Unsupported VisibilityScope - " + ((VisibilityMetric.VisibilityScope) target).name();
            case 25:
                return "Unsupported OverlapScope - " + ((OverlapMetric.OverlapScope) target).name();
            default:
                return "Unsupported LifecycleState - " + ((LifecycleMetric.LifecycleState) target).name();
        }
    }

    /**
     * Passes the target instance and the ad to the static Native_Max.onRevenuePaid.
     */
    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        Native_Max.onRevenuePaid((Native_Max) this.target, maxAd);
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        GoogleConnector.a((GoogleConnector) this.target, billingResult, purchases);
    }

    /**
     * Every kind, listed or not, takes the same branch: the success value goes unchanged to the
     * target ResultCallback.
     */
    @Override
    public void onSuccess(Object result) {
        ResultCallback callback = (ResultCallback) this.target;
        switch (this.kind) {
            case 2:
            case 3:
            case 4:
            default:
                callback.invoke(result);
                break;
        }
    }

    @Override
    public void a() {
        ((PromoCardRecyclerView) this.target).a();
    }

    /**
     * The three progress values reach ProgressTracker.report in their original order.
     */
    @Override
    public void onProgress(long total, long done, long step) {
        ProgressTracker.report((ProgressTracker) this.target, total, done, step);
    }
}

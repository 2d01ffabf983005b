/*
 * Turns one object into many different callbacks. Each instance is built with an integer kind and
 * two captured objects, receiver and argument, and implements many single-method callback
 * interfaces: ad mediation SDK listeners, media track selection, Firestore local-store and
 * transaction steps, and component registration. Each interface method casts receiver and argument
 * to the types its callback needs and forwards to them. Methods that serve several uses switch on
 * kind, and any kind they don't list falls into their default branch. The Firestore commit path in
 * onComplete creates kind 9 and kind 24 instances to chain the commit and then deliver its result.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.graphics.Point;
import android.os.Build;
import android.util.SparseArray;

import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.applovin.mediation.adapters.MolocoMediationAdapter;
import com.applovin.mediation.adapters.UnityAdsMediationAdapter;
import com.applovin.mediation.unity.MaxUnityAdManager;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.bundle.BundleMetadata;
import com.google.firebase.firestore.core.Query;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ResourcePath;
import com.google.firebase.firestore.util.Function;
import com.google.firebase.inject.Provider;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.MolocoBidTokenListener;
import com.my.target.nativeads.NativeAdLoader;
import com.my.target.nativeads.NativeBannerAdLoader;
import com.unity3d.ads.IUnityAdsTokenListener;

import io.bidmachine.NetworkAdUnit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Instances never change after construction. The caller must pair each kind with a receiver and
 * argument of the runtime types the matching branch casts to; a mismatch shows up only as a
 * ClassCastException when the callback fires.
 */
public final class CallbackDispatcher implements ListenerRegistry.Event, ResultSupplier, TrackSelectionEngine.Candidate.Factory, CandidateListFactory, ListenerIterationEvent, OnUserEarnedRewardListener, Continuation, ValueConsumer, ValueSupplier, AppLovinSdk.SdkInitializationListener, ComponentFactory, MolocoBidTokenListener, com.my.target.l.b, ProviderHandler, Function, OnCompleteListener, IUnityAdsTokenListener, SynchronizationGuard.CriticalSection {
    /**
     * Picks the branch inside whichever callback method is invoked. Only the values each method
     * tests have meaning there, and every other value takes that method's default branch.
     */
    public final int kind;
    /**
     * Untyped first capture; each branch casts it to the type it needs.
     */
    public final Object receiver;
    /**
     * Untyped second capture; it may be null only where the branch that reads it tolerates null.
     */
    public final Object argument;

    /**
     * Stores the three values without checking them.
     */
    public CallbackDispatcher(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    // Delivers the operation to the listener on behalf of the dispatcher (TaskRunner kind 1).
    public static void dispatch(CallbackDispatcher dispatcher, DispatchOperation operation, LoadCallbacks.Listener listener) {
        operation.dispatch(dispatcher, listener);
    }

    /**
     * Kinds 18 and 19 forward to the native ad loaders, passing the captured argument and the
     * response cast to l7. Every other kind casts the receiver to a3 and calls its b with the
     * argument as t3 and the response as e3.
     */
    @Override
    public void a(com.my.target.t response, com.my.target.m error) {
        switch (CallbackDispatcher.this.kind) {
            case 18:
                ((NativeAdLoader)CallbackDispatcher.this.receiver).a((com.my.target.l)CallbackDispatcher.this.argument, (com.my.target.l7)response, error);
                break;
            case 19:
                NativeBannerAdLoader.a((NativeBannerAdLoader)CallbackDispatcher.this.receiver, (com.my.target.l)CallbackDispatcher.this.argument, (com.my.target.l7)response, error);
                break;
            default:
                ((com.my.target.a3)CallbackDispatcher.this.receiver).b((com.my.target.t3)CallbackDispatcher.this.argument, (com.my.target.e3)response, error);
        }
    }

    /**
     * Reads the window index and media period id from the receiver each time it is called, not at
     * construction, so later changes to those fields are seen.
     */
    @Override
    public void accept(Object listener) {
        ((MediaSourceListener)listener).onMediaLoadData(((MediaEventDispatcher)CallbackDispatcher.this.receiver).windowIndex, ((MediaEventDispatcher)CallbackDispatcher.this.receiver).mediaPeriodId, (MediaLoadInfo)CallbackDispatcher.this.argument);
    }

    @Override
    public Object apply(Object document) {
        // Returns true when the query's h accepts the document, or when the document key is in the
        // captured set. The set lookup runs only if h returns false.
        return ((Query)CallbackDispatcher.this.receiver).h((MutableDocument)document) || ((Set)CallbackDispatcher.this.argument).contains(((MutableDocument)document).key);
    }

    /**
     * Builds a new PlayerEvents from the given flags and the receiver's current eventTimes on
     * every call, and passes the captured player state with it.
     */
    @Override
    public void onIterationFinished(Object listener, FlagSet flags) {
        ((AnalyticsEventListener)listener).onEvents((PlayerState)CallbackDispatcher.this.argument, new PlayerEvents(flags, ((PlayerImpl)CallbackDispatcher.this.receiver).eventTimes));
    }

    /**
     * Fans the provider out to two handlers, receiver first, then argument. If the first throws,
     * the second never runs.
     */
    @Override
    public void handle(Provider provider) {
        ((ProviderHandler)CallbackDispatcher.this.receiver).handle(provider);
        ((ProviderHandler)CallbackDispatcher.this.argument).handle(provider);
    }

    @Override
    public Object execute() {
        Object result;
        // Kind 26 passes an Iterable argument to Uploader.e; every other kind expects a HashMap
        // and calls Uploader.h. The result is returned unchanged from inside the critical section.
        switch (CallbackDispatcher.this.kind) {
            case 26:
                result = Uploader.e((Uploader)CallbackDispatcher.this.receiver, (Iterable)CallbackDispatcher.this.argument);
                break;
            default:
                result = Uploader.h((Uploader)CallbackDispatcher.this.receiver, (HashMap)CallbackDispatcher.this.argument);
        }

        return result;
    }

    /**
     * Kind 4 builds video candidates, each marked with whether it fits the viewport limit. Every
     * other kind builds text candidates, using the argument as the language string. Both paths
     * produce exactly one candidate per format in the group.
     */
    @Override
    public ReadOnlySequence createTrackInfos(int rendererIndex, MediaTrackGroup group, int[] supports) {
        SelectionConfig config = (SelectionConfig) receiver;
        switch (kind) {
            case 4: {
                // The argument holds one adaptation-support value per renderer, so it needs more
                // than rendererIndex entries.
                int adaptationSupport = ((int[]) argument)[rendererIndex];
                int viewportWidth = config.viewportWidth;
                int viewportHeight = config.viewportHeight;
                boolean orientationMayChange = config.viewportOrientationMayChange;
                // Smallest pixel count among formats that still fill most of the viewport.
                int maxPixels = Integer.MAX_VALUE;
                // Integer.MAX_VALUE in either viewport dimension means no viewport limit.
                // maxPixels then stays MAX_VALUE, and every format counts as within the viewport
                // below.
                if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
                    for (int i = 0; i < group.length; i++) {
                        androidx.media3.common.b format = group.formats[i];
                        int width = format.s;
                        int height = format.t;
                        // Formats with a zero or unknown dimension are skipped when the limit is
                        // chosen.
                        if (width > 0 && height > 0) {
                            int maxHeight;
                            int maxWidth;
                            // A viewport that may rotate is turned to match the format's
                            // orientation. Example: viewport 1080x1920 with a 1920x1080 format
                            // gives maxWidth 1920 and maxHeight 1080.
                            if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                                maxHeight = viewportWidth;
                                maxWidth = viewportHeight;
                            } else {
                                maxWidth = viewportWidth;
                                maxHeight = viewportHeight;
                            }
                            // Cross-multiplying compares aspect ratios without division. If
                            // width*maxHeight >= height*maxWidth, the format is relatively wider
                            // and is fitted to maxWidth; otherwise it is fitted to maxHeight.
                            // Example: 1920x1080 in a 1920x1080 viewport gives 2,073,600 on both
                            // sides, so size is (1920, ceil(2,073,600/1920) = 1080).
                            int scaledWidth = width * maxHeight;
                            int scaledHeight = height * maxWidth;
                            Point size;
                            if (scaledWidth >= scaledHeight) {
                                size = new Point(maxWidth, Numbers.ceilDivide(scaledHeight, width));
                            } else {
                                size = new Point(Numbers.ceilDivide(scaledWidth, height), maxHeight);
                            }
                            int pixels = width * height;
                            // A format qualifies if both its dimensions reach at least 98% of the
                            // fitted size, truncated to int. Example: against (1920, 1080) the
                            // bounds are 1881 and 1058, so 1920x1080 qualifies with 2,073,600
                            // pixels, while 1280x720 does not. The smallest qualifying pixel count
                            // is kept.
                            if (width >= (int) (size.x * 0.98F) && height >= (int) (size.y * 0.98F) && pixels < maxPixels) {
                                maxPixels = pixels;
                            }
                        }
                    }
                }
                SequenceBuilder builder = ImmutableSequence.builder();
                for (int i = 0; i < group.length; i++) {
                    androidx.media3.common.b format = group.formats[i];
                    int width = format.s;
                    int height;
                    int pixelCount;
                    // A -1 width or height means unknown, and it gives a pixel count of -1.
                    if (width != -1 && (height = format.t) != -1) {
                        pixelCount = width * height;
                    } else {
                        pixelCount = -1;
                    }
                    // Example: with maxPixels 2,073,600, a 1280x720 format (921,600) is within and
                    // a 3840x2160 format (8,294,400) is not. Unknown sizes are within only when no
                    // limit was found.
                    boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
                    // Formats outside the limit are still added; the flag only marks them.
                    builder.add(new VideoCandidate(rendererIndex, group, i, config, supports[i], adaptationSupport, withinViewport));
                }
                return builder.build();
            }
            default: {
                // The same language string is passed unchanged to every text candidate.
                String language = (String) argument;
                SequenceBuilder builder = ImmutableSequence.builder();
                for (int i = 0; i < group.length; i++) {
                    builder.add(new TextCandidate(rendererIndex, group, i, config, supports[i], language));
                }
                return builder.build();
            }
        }
    }

    @Override
    public Object get() {
        // Depending on kind, returns a log message or runs a Firestore local-store step and
        // returns its result. Every kind not listed builds the waterfall failure message.
        switch (CallbackDispatcher.this.kind) {
            case 7:
                // String.format uses the default locale; the reservation is rendered by its
                // toString.
                return String.format("reserveGAMAd (networkAdUnitId - %s, %s)", ((NetworkAdUnit)CallbackDispatcher.this.receiver).getId(), (AdReservation)CallbackDispatcher.this.argument);
            // Kind 11 runs LRU garbage collection over the SQLite persistence. Every path returns
            // a new CollectionResults, and the skip cases only write a log line.
            case 11: {
                LocalStore store = (LocalStore) receiver;
                CollectorConfig collectorConfig = (CollectorConfig) argument;
                SparseArray targets = (SparseArray) store.targetDataById;
                LruReferenceDelegate delegate = collectorConfig.delegate;
                long threshold = collectorConfig.params.minBytesThreshold;
                long upperBound = -1L;
                // A threshold of -1 turns collection off before any database query runs.
                if (threshold == -1L) {
                    Diagnostics.log(1, "LruGarbageCollector", "Garbage collection skipped; disabled");
                    return new CollectionResults();
                }
                SqlitePersistence persistence = delegate.persistence;
                Long pageCount;
                try (Cursor cursor = persistence.query("PRAGMA page_count").startQuery()) {
                    pageCount = cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : null;
                }
                long pageCountValue = pageCount;
                Long pageSize;
                try (Cursor cursor = persistence.query("PRAGMA page_size").startQuery()) {
                    pageSize = cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : null;
                }
                long cacheSize = pageSize * pageCountValue;
                // Collection runs only when the size is at or above the threshold. Otherwise
                // control reaches the skip log after this block.
                if (cacheSize >= threshold) {
                    long startTime = System.currentTimeMillis();
                    long targetCount = persistence.targetCache.targetCount;
                    Long orphanCount;
                    // Counts documents whose only target_documents row belongs to target 0.
                    try (Cursor cursor = persistence.query("SELECT COUNT(*) FROM (SELECT sequence_number FROM target_documents GROUP BY path HAVING COUNT(*) = 1 AND target_id = 0)").startQuery()) {
                        orphanCount = cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : null;
                    }
                    // Collects 10% of targets plus orphans, truncated and capped at 1000. Example:
                    // 300 targets and 2,700 orphans give 300. 20,000 in total gives 2,000, which
                    // is capped to 1000. 15 in total gives 1.5, which truncates to 0.
                    int sequenceNumbers = (int) (0.1F * (orphanCount + targetCount));
                    if (sequenceNumbers > 1000) {
                        Diagnostics.log(1, "LruGarbageCollector", IntText.withPrefix(sequenceNumbers, "Capping sequence numbers to collect down to the maximum of 1000 from "));
                        sequenceNumbers = 1000;
                    }
                    long countedTime = System.currentTimeMillis();
                    // With zero sequence numbers, upperBound stays -1, so the deletes below only
                    // match sequence numbers of -1 or less.
                    if (sequenceNumbers != 0) {
                        // Both collectors feed one shared buffer, the target pass first and the
                        // orphan-document pass second. The head of the buffer's queue then becomes
                        // the inclusive upper bound for removal.
                        SequenceBuffer buffer = new SequenceBuffer(sequenceNumbers, 0);
                        SequenceCollector targetCollector = new SequenceCollector(0, buffer);
                        SqliteTargetCache targetCache = persistence.targetCache;
                        try (Cursor cursor = targetCache.persistence.query("SELECT target_proto FROM targets").startQuery()) {
                            while (cursor.moveToNext()) {
                                targetCollector.accept(targetCache.decodeTargetData(cursor.getBlob(0)));
                            }
                        }
                        SequenceCollector documentCollector = new SequenceCollector(1, buffer);
                        try (Cursor cursor = persistence.query("select sequence_number from target_documents group by path having COUNT(*) = 1 AND target_id = 0").startQuery()) {
                            while (cursor.moveToNext()) {
                                documentCollector.accept(cursor.getLong(0));
                            }
                        }
                        upperBound = buffer.queue.peek();
                    }
                    long determinedTime = System.currentTimeMillis();
                    SqliteTargetCache targetCache = persistence.targetCache;
                    // The one-element arrays act as counters that the row consumers can update
                    // from inside forEach.
                    int[] removedTargets = new int[1];
                    SqlQuery targetQuery = targetCache.persistence.query("SELECT target_id FROM targets WHERE last_listen_sequence_number <= ?");
                    targetQuery.bind(upperBound);
                    // Each target whose last listen sequence number is at or below upperBound is
                    // passed to the consumer, together with the store's SparseArray of target
                    // data.
                    targetQuery.forEach(new TargetRowConsumer(targetCache, targets, removedTargets, 1));
                    // Target metadata is saved once, after the whole removal pass.
                    targetCache.saveMetadata();
                    int targetsRemoved = removedTargets[0];
                    long targetsTime = System.currentTimeMillis();
                    int[] removedDocuments = new int[1];
                    ArrayList removedKeys = new ArrayList<>();
                    // Each page's query resumes after the path held in lastPath[0]. The array is
                    // handed to the consumer so that value can change between pages.
                    ResourcePath[] lastPath = {ResourcePath.b};
                    SqlQuery documentQuery;
                    // Orphaned documents are removed in pages of 100 rows.
                    do {
                        documentQuery = persistence.query("select path from target_documents group by path having COUNT(*) = 1 AND target_id = 0 AND sequence_number <= ? AND path > ? LIMIT ?");
                        Object[] queryArgs = new Object[3];
                        queryArgs[0] = upperBound;
                        queryArgs[1] = PathEncoder.encode(lastPath[0]);
                        queryArgs[2] = 100;
                        documentQuery.bind(queryArgs);
                    } while (documentQuery.forEach(new DocumentRowConsumer(delegate, removedDocuments, removedKeys, lastPath)) == 100);
                    // Remote documents are removed in a single call with every key gathered across
                    // all pages.
                    persistence.remoteDocuments.removeAll(removedKeys);
                    int documentsRemoved = removedDocuments[0];
                    long endTime = System.currentTimeMillis();
                    // Timestamps are always taken, but the summary is built and logged only when
                    // debug logging is on.
                    if (Diagnostics.isDebugEnabled()) {
                        String summary = LongText.appendTo(countedTime - startTime, "ms\n",
                                new StringBuilder("LRU Garbage Collection:\n\tCounted targets in "));
                        Diagnostics.log(1, "LruGarbageCollector",
                                summary.concat("\tDetermined least recently used " + sequenceNumbers + " sequence numbers in "
                                + (determinedTime - countedTime) + "ms\n")
                                .concat("\tRemoved " + targetsRemoved + " targets in "
                                + (targetsTime - determinedTime) + "ms\n")
                                .concat("\tRemoved " + documentsRemoved + " documents in "
                                + (endTime - targetsTime) + "ms\n")
                                .concat("Total Duration: " + (endTime - startTime) + "ms"));
                    }
                    return new CollectionResults();
                }
                Diagnostics.log(1, "LruGarbageCollector",
                        MessageText.startBuilder(cacheSize, "Garbage collection skipped; Cache size ", " is lower than threshold ")
                        .append(threshold).toString());
                return new CollectionResults();
            }
            // Kind 12 applies an acknowledged write batch and returns the documents for the
            // batch's keys.
            case 12: {
                LocalStore store = (LocalStore) receiver;
                MutationBatchResult batchResult = (MutationBatchResult) argument;
                MutationBatch batch = batchResult.batch;
                ArrayList results = batchResult.mutationResults;
                ((MutationQueue) store.mutationQueue).acknowledgeBatch(batch, batchResult.streamToken);
                RemoteDocumentCache documents = (RemoteDocumentCache) store.remoteDocuments;
                HashSet keys = batch.getKeys();
                List mutations = batch.mutations;
                for (DocumentKey key : (HashSet<DocumentKey>) keys) {
                    MutableDocument document = documents.get(key);
                    SnapshotVersion ackVersion = (SnapshotVersion) batchResult.docVersions.get(key);
                    // Every key in the batch must have an acknowledged version, or the assertion
                    // fails.
                    Diagnostics.hardAssert(ackVersion != null, "docVersions should contain every doc in the write.");
                    // Results are applied only when the cached document is older than the
                    // acknowledged version. Example: cached at 5 and acknowledged at 7 applies;
                    // cached at 8 is left as it is.
                    if (document.version.compareWith(ackVersion) < 0) {
                        int size = mutations.size();
                        // Mutations and results are paired by index, so their counts must match.
                        Diagnostics.hardAssert(results.size() == size, "Mismatch between mutations length (%d) and results length (%d)",
                                size, results.size());
                        for (int i = 0; i < size; i++) {
                            Mutation mutation = (Mutation) mutations.get(i);
                            if (mutation.key.equals(document.key)) {
                                mutation.applyToRemoteDocument(document, (MutationResult) results.get(i));
                            }
                        }
                        // Only valid documents are written back, stamped with the batch's commit
                        // version.
                        if (document.isValidDocument()) {
                            documents.add(document, batchResult.commitVersion);
                        }
                    }
                }
                ((MutationQueue) store.mutationQueue).removeMutationBatch(batch);
                ((MutationQueue) store.mutationQueue).performConsistencyCheck();
                ((ReferenceTracker) store.referenceTracker).removeBatchReferences(batch.batchId);
                LocalDocumentsView localDocuments = (LocalDocumentsView) store.localDocuments;
                HashSet transformedKeys = new HashSet<>();
                // Keys whose results carry transform results have their overlays recalculated,
                // from the remote documents as they stand after the writes above.
                for (int i = 0; i < results.size(); i++) {
                    if (!((MutationResult) results.get(i)).transformResults.isEmpty()) {
                        transformedKeys.add(((Mutation) mutations.get(i)).key);
                    }
                }
                localDocuments.recalculateOverlays(((RemoteDocumentCache) localDocuments.remoteDocuments).getAll(transformedKeys));
                return ((LocalDocumentsView) store.localDocuments).getDocuments(batch.getKeys());
            }
            // Kind 13 returns true only if a bundle with the same id is cached and its timestamp
            // is not earlier than the incoming one. Equal timestamps count as loaded; no cached
            // entry returns false.
            case 13: {
                LocalStore store = (LocalStore) receiver;
                BundleMetadata metadata = (BundleMetadata) argument;
                BundleMetadata cached = ((BundleCache) store.bundleCache).getBundleMetadata(metadata.a);
                boolean loaded = true;
                if (cached != null) {
                    SnapshotVersion cachedVersion = cached.c;
                    SnapshotVersion version = metadata.c;
                    if (cachedVersion.timestamp.compareTo(version.timestamp) < 0) {
                        loaded = false;
                    }
                } else {
                    loaded = false;
                }
                return loaded;
            }
            case 14:
                // Kind 14 looks up a named query by the captured name.
                return ((BundleCache)((LocalStore)CallbackDispatcher.this.receiver).bundleCache).getNamedQuery((String)CallbackDispatcher.this.argument);
            case 21:
                // Concatenation renders both SDK versions through toString.
                return "Downgrade detected: " + (SdkVersion)CallbackDispatcher.this.receiver + " -> " + (SdkVersion)CallbackDispatcher.this.argument;
            default:
                return "(" + ((WaterfallRequest)CallbackDispatcher.this.receiver).tag + ") onWaterfallRequestFail - " + (String)CallbackDispatcher.this.argument;
        }
    }

    @Override
    public void invoke(Object listener) {
        switch (CallbackDispatcher.this.kind) {
            case 0:
                AnalyticsRelay.onMetadata((PlaybackAnalyticsListener.EventTime)CallbackDispatcher.this.receiver, (Metadata)CallbackDispatcher.this.argument, (PlaybackAnalyticsListener)listener);
                break;
            default:
                AnalyticsRelay.onSnapshot((PlaybackAnalyticsListener.EventTime)CallbackDispatcher.this.receiver, (PlaybackSnapshot)CallbackDispatcher.this.argument, (PlaybackAnalyticsListener)listener);
        }

    }

    @Override
    public void onBidTokenResult(String bidToken, MolocoAdError.ErrorType errorType) {
        MolocoMediationAdapter.h((MolocoMediationAdapter)CallbackDispatcher.this.receiver, (MaxSignalCollectionListener)CallbackDispatcher.this.argument, bidToken, errorType);
    }

    /**
     * Kind 23 runs after the user's transaction callback finishes and then starts the commit.
     * Every other kind, as created below with 24, delivers the final result to the runner.
     */
    @Override
    public void onComplete(Task task) {
        switch (CallbackDispatcher.this.kind) {
            case 23: {
                TransactionRunner runner = (TransactionRunner) receiver;
                Transaction transaction = (Transaction) argument;
                // A failed callback task goes to the runner's error handling, and no commit is
                // sent.
                if (!task.isSuccessful()) {
                    runner.handleTransactionError(task);
                } else {
                    boolean notCommitted = !transaction.d;
                    int index = 0;
                    // The assertion fails if this path runs twice for the same transaction,
                    // because the flag it checks is set to true below, before the request is
                    // built.
                    Diagnostics.hardAssert(notCommitted, "A transaction object cannot be used after its update callback has been invoked.");
                    FirebaseFirestoreException lastError = transaction.e;
                    Task commitTask;
                    // An error already stored on the transaction becomes a failed commit task, and
                    // no request is sent.
                    if (lastError != null) {
                        commitTask = Tasks.forException(lastError);
                    } else {
                        // Documents that were read but not written are verified on commit.
                        HashSet unwritten = new HashSet<>(transaction.b.keySet());
                        ArrayList written = transaction.c;
                        int size = written.size();
                        int i = 0;
                        // Keys that already have a mutation are removed, so only documents that
                        // were read but not written remain.
                        while (i < size) {
                            Object mutation = written.get(i);
                            i++;
                            unwritten.remove(((Mutation) mutation).key);
                        }
                        for (DocumentKey key : (HashSet<DocumentKey>) unwritten) {
                            // One VerifyMutation is appended for each remaining key, so these run
                            // after the user's own writes in the request.
                            transaction.c.add(new VerifyMutation(key, transaction.a(key)));
                        }
                        transaction.d = true;
                        Datastore datastore = transaction.a;
                        ArrayList mutations = transaction.c;
                        CommitRequestBuilder builder = CommitRequest.newBuilder();
                        String database = datastore.serializer.databaseName;
                        // copyOnWrite is called before every change to the builder's instance,
                        // including once for each write.
                        builder.copyOnWrite();
                        CommitRequest.setDatabase(builder.instance, database);
                        int mutationCount = mutations.size();
                        while (index < mutationCount) {
                            Mutation mutation = (Mutation) mutations.get(index);
                            index++;
                            Write write = datastore.serializer.encodeMutation(mutation);
                            builder.copyOnWrite();
                            CommitRequest.addWrites(builder.instance, write);
                        }
                        FirestoreChannel channel = datastore.channel;
                        RpcMethod commitMethod = FirestoreMethods.commitMethod;
                        // The shared commit method is created lazily using double-checked locking
                        // on the class. The field is read again inside the lock, so only one
                        // thread builds it.
                        if (commitMethod == null) {
                            synchronized (FirestoreMethods.class) {
                                commitMethod = FirestoreMethods.commitMethod;
                                if (commitMethod == null) {
                                    RpcMethodBuilder methodBuilder = RpcMethod.newBuilder();
                                    methodBuilder.type = RpcMethodType.UNARY;
                                    methodBuilder.fullMethodName = RpcMethod.generateFullMethodName("google.firestore.v1.Firestore", "Commit");
                                    methodBuilder.sampledToLocalTracing = true;
                                    methodBuilder.requestMarshaller = new ProtoMarshaller(CommitRequest.getDefaultInstance());
                                    methodBuilder.responseMarshaller = new ProtoMarshaller(CommitResponse.getDefaultInstance());
                                    commitMethod = FirestoreMethods.commitMethod = methodBuilder.build();
                                }
                            }
                        }
                        // The request is built only after every write has been added.
                        CommitRequest request = builder.build();
                        TaskCompletionSource source = new TaskCompletionSource<>();
                        DependencyHolder callProvider = channel.callProvider;
                        callProvider.pendingTask.continueWithTask(callProvider.asyncQueue.a, new CallbackDispatcher(9, callProvider, commitMethod))
                                .addOnCompleteListener(channel.asyncQueue.a, new CompletionCallback(9, channel, source, request));
                        // The source completes through CompletionCallback 9. Its result then
                        // passes through CommitResponseContinuation 29 on the worker queue and
                        // ResultContinuation 23 on the direct executor.
                        commitTask = source.getTask().continueWith(datastore.workerQueue.a, new CommitResponseContinuation(datastore, 29))
                                .continueWithTask(ExecutorPool.direct, new ResultContinuation(23));
                    }
                    // The kind 24 instance keeps the user's callback task, so the default branch
                    // can return that task's value once the commit finishes.
                    commitTask.addOnCompleteListener(runner.asyncQueue.a, new CallbackDispatcher(24, runner, task));
                }
                break;
            }
            default:
                TransactionRunner runner = (TransactionRunner)CallbackDispatcher.this.receiver;
                Task resultTask = (Task)CallbackDispatcher.this.argument;
                // A successful commit delivers the callback task's result, not the commit task's
                // own value. A failed commit goes to the same error handling as a failed callback.
                if (task.isSuccessful()) {
                    runner.taskSource.setResult(resultTask.getResult());
                } else {
                    runner.handleTransactionError(task);
                }
        }

    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        // Passes the captured listener and the initialized configuration to the ad manager's o.
        MaxUnityAdManager.o((MaxUnityAdManager)CallbackDispatcher.this.receiver, (MaxUnityAdManager.Listener)CallbackDispatcher.this.argument, configuration);
    }

    @Override
    public void onUnityAdsTokenReady(String token) {
        UnityAdsMediationAdapter.a((UnityAdsMediationAdapter)CallbackDispatcher.this.receiver, (MaxSignalCollectionListener)CallbackDispatcher.this.argument, token);
    }

    @Override
    public void onUserEarnedReward(RewardItem item) {
        // Passes the captured string and the reward item to the adapter.
        GoogleMediationAdapter.a((GoogleMediationAdapter)CallbackDispatcher.this.receiver, (String)CallbackDispatcher.this.argument, item);
    }

    @Override
    public Object then(Task task) {
        // Used by the kind 9 instance created in the commit path. It reads the channel from the
        // finished task, opens a call for the captured method with the holder's call options, and
        // wraps the call in an already completed task.
        return Tasks.forResult(((RpcChannel)task.getResult()).newCall((RpcMethod)CallbackDispatcher.this.argument, ((DependencyHolder)CallbackDispatcher.this.receiver).callOptions));
    }

    /**
     * Builds a LibraryVersion with the receiver as name and a value picked by the extractor's
     * kind. The value stays an empty string when it cannot be found.
     */
    @Override
    public Object createComponent(DependencyHolder container) {
        String libraryName = (String)CallbackDispatcher.this.receiver;
        VersionExtractor extractor = (VersionExtractor)CallbackDispatcher.this.argument;
        Context context = (Context)container.get(Context.class);
        String version = "";
        // Extractor kind 11 reads the target SDK, 12 the minimum SDK, and 13 the device type;
        // every other kind reads the installer package.
        switch (extractor.kind) {
            case 11: {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                // A null ApplicationInfo leaves the value empty.
                if (applicationInfo != null) {
                    version = String.valueOf(applicationInfo.targetSdkVersion);
                }
                break;
            }
            case 12: {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                    version = String.valueOf(applicationInfo.minSdkVersion);
                }
                break;
            }
            // Device features are checked in a fixed order, television, watch, automotive and then
            // embedded, and the first match wins. Example: a device reporting both television and
            // watch gets "tv". A device with none of them gets an empty string.
            case 13:
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    version = "tv";
                    break;
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    version = "watch";
                    break;
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    version = "auto";
                    break;
                }
                // The embedded check is made only on API level 26 and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    version = "embedded";
                }
                break;
            default: {
                String installerPackageName = context.getPackageManager()
                        .getInstallerPackageName(context.getPackageName());
                // When no installer is reported, the value stays empty; otherwise the name is
                // passed through FirebaseCommonRegistrar.a.
                if (installerPackageName != null) {
                    version = FirebaseCommonRegistrar.a(installerPackageName);
                }
                break;
            }
        }
        return new LibraryVersion(libraryName, version);
    }

    @Override
    public List createTrackInfoList(int rendererIndex, SourceTrackGroup group, int[] supports) {
        List candidates;
        // Kind 3 builds video candidates with the int[] argument; every other kind builds text
        // candidates with the argument as a language string.
        switch (CallbackDispatcher.this.kind) {
            case 3:
                candidates = TrackSelectionEngine.videoCandidates((TrackSelectionEngine.Settings)CallbackDispatcher.this.receiver, (int[])CallbackDispatcher.this.argument, rendererIndex, group, supports);
                break;
            default:
                candidates = TrackSelectionEngine.textCandidates((TrackSelectionEngine.Settings)CallbackDispatcher.this.receiver, (String)CallbackDispatcher.this.argument, rendererIndex, group, supports);
        }

        return candidates;
    }
}

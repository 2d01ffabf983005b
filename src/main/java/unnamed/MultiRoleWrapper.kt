/*
 * One class plays many unrelated roles, and the integer kind set by each constructor selects the
 * role. The constructor decides what primary and secondary hold, and every method casts them to
 * the types its role expects, so calling a method meant for another role throws at the cast. The
 * roles include fragment lifecycle fan-out, media-source event forwarding, manifest and playlist
 * parsers that filter by stream keys, lazy extension loading, tagged logging with listeners, HTTP
 * statement execution, event generation, a pointer-state tree, renderer creation, and map-backed
 * stores. No call order is required beyond construction, and reset() clears both slots.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.util.SparseIntArray
import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.gms.common.internal.Objects
import com.google.firebase.database.core.DatabaseConfig
import com.google.firebase.database.core.EventRegistration
import com.google.firebase.database.core.view.QuerySpec
import com.google.firebase.database.snapshot.IndexedNode
import com.google.firebase.database.snapshot.Node
import com.google.firebase.firestore.bundle.BundleMetadata
import java.io.IOException
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

class MultiRoleWrapper : DataSourceFactory, ParserFactory, PlaylistParserFactory, Parser, PlaylistParser, Loader,
    MediaEventListener, BundleStore, TrackedKeyStore {

    /**
     * Role tag written by the constructors. Only toString reads it (18 and 20); other methods
     * trust the caller to match the role and don't check it.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Main collaborator for the role, such as a Context, FragmentManager, delegate parser or
     * loader, RequestBuilder, or log tag.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Companion state for the role, such as a listener list, stream-key list, load-failure flag,
     * event dispatcher, StateSet or map. Its runtime type must match what that role's methods cast
     * it to.
     */
    @JvmField
    var secondary: Any? = null

    companion object {
        /**
         * Shared by all instances. logMessage writes to Log only when this is nonzero and its rank
         * is at most the message level's rank. Setting it to 0 silences Log output, but listeners
         * are still notified.
         */
        @JvmField
        var logLevel: Int = 4

        // Counts how many full groups of [groupSize] fit into [count] items.
        @JvmStatic
        fun countRows(count: Int, groupSize: Int): Int {
            var column = 0
            var rows = 0
            for (i in 0 until count) {
                // Worked example with count 5 and groupSize 2: column goes 1, 2 (reset), 1, 2
                // (reset), 1. rows ends at 2 and the leftover fifth item is not counted.
                if (++column == groupSize) {
                    rows++
                    column = 0
                } else if (column > groupSize) {
                    rows++
                    column = 1
                }
            }
            return if (column + 1 > groupSize) rows + 1 else rows
        }
    }

    /**
     * Kinds 3 and 4 keep the given context and build a CodecAdapterFactory for the renderer
     * factories. Any other value is rewritten to 0 and stores the application context plus a
     * DefaultSourceFactory for createDataSource. For example, kind 9 becomes kind 0.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            3, 4 -> {
                this.primary = context
                this.secondary = CodecAdapterFactory(context, false)
            }
            else -> {
                this.kind = 0
                this.primary = context.applicationContext
                this.secondary = DefaultSourceFactory()
            }
        }
    }

    /**
     * Leaves both slots null, so any role method fails until primary and secondary are assigned
     * directly.
     */
    constructor(kind: Int, reset: Boolean) {
        this.kind = kind
    }

    /**
     * Argument order is secondary before primary, the reverse of the field order.
     */
    constructor(secondary: Any?, primary: Any?, kind: Int, reset: Boolean) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Logging role: primary is the Log tag, and secondary starts as an empty copy-on-write
     * listener list. Iteration works on a snapshot, so listeners added meanwhile don't disturb a
     * running log call.
     */
    constructor(tag: String?) {
        this.kind = 24
        this.primary = tag
        this.secondary = CopyOnWriteArrayList<Any?>()
    }

    /**
     * Fragment lifecycle role used by the dispatchOnFragment methods, with an empty copy-on-write
     * listener list.
     */
    constructor(fragmentManager: FragmentManager?) {
        this.kind = 15
        this.primary = fragmentManager
        this.secondary = CopyOnWriteArrayList<Any?>()
    }

    /**
     * HTTP statement role used by execute and toString.
     */
    constructor(builder: RequestBuilder?, client: HttpClientCore) {
        this.kind = 18
        this.primary = builder
        this.secondary = client
    }

    constructor(registry: Registry?) {
        this.kind = 21
        this.primary = registry
        // Membership in this set is by reference identity, not equals, so two equal but distinct
        // objects are both kept.
        this.secondary = Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
    }

    /**
     * Pointer-tree role: secondary is the root StateSet that addHitPath grows and
     * dispatchChanges walks.
     */
    constructor(root: InputRoot) {
        this.kind = 17
        this.primary = root
        this.secondary = StateSet(0)
    }

    /**
     * Event-generation role: primary is the QuerySpec handed to each registration, and secondary
     * is read back as the SortIndex by generateEventsForType.
     */
    constructor(querySpec: QuerySpec) {
        this.kind = 6
        this.primary = querySpec
        this.secondary = querySpec.b.g
    }

    constructor(config: DatabaseConfig) {
        this.kind = 7
        this.primary = config.b
        this.secondary = config.b("EventRaiser")
    }

    constructor(status: Status?, value: Any?) {
        this.kind = 19
        // The status must be non-null, while value may be null.
        NullChecks.checkNotNull(status, "status")
        this.primary = status
        this.secondary = value
    }

    /**
     * General form, used by the parser and playlist factories to build kind 10 and 11 wrappers
     * around a delegate and a stream-key list.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Same as the kind 0 branch of the first constructor, but with a caller-supplied factory. A
     * null factory makes createDataSource fail at its cast.
     */
    constructor(context: Context, factory: DefaultSourceFactory?) {
        this.kind = 0
        this.primary = context.applicationContext
        this.secondary = factory
    }

    /**
     * Exactly one slot is filled for kind 14: primary holds the Animation.
     */
    constructor(animation: Animation?) {
        this.kind = 14
        this.primary = animation
        this.secondary = null
    }

    /**
     * The Animator is wrapped in a new AnimatorSet stored in secondary, and primary stays null.
     */
    constructor(animator: Animator?) {
        this.kind = 14
        this.primary = null
        val set = AnimatorSet()
        this.secondary = set
        set.play(animator)
    }

    /**
     * primary is left null for kind 5.
     */
    constructor(callback: Callback?) {
        this.kind = 5
        this.secondary = callback
    }

    constructor(source: ItemSource?, items: List<*>) {
        this.kind = 27
        this.primary = source
        this.secondary = items
    }

    /**
     * The flag starts false and is set once the extension class can't be found, after which
     * createLegacyExtractor stops trying.
     */
    constructor(loader: LegacyExtensionLoader?) {
        this.kind = 2
        this.primary = loader
        this.secondary = AtomicBoolean(false)
    }

    /**
     * Same pairing as the legacy loader constructor, for createExtractor.
     */
    constructor(loader: ExtensionLoader?) {
        this.kind = 1
        this.primary = loader
        this.secondary = AtomicBoolean(false)
    }

    /**
     * Kind 29 uses two HashMaps: bundle metadata in primary and tracked keys in secondary. Any
     * other kind uses two SparseIntArrays, and clearCache empties the first.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind == 29) {
            this.primary = HashMap<Any?, Any?>()
            this.secondary = HashMap<Any?, Any?>()
            return
        }
        this.primary = SparseIntArray()
        this.secondary = SparseIntArray()
    }

    /**
     * Parent-first fan-out: when y_2 is non-null, the event is forwarded to its
     * parentFragmentManager's o with onlyRecursive set to true, so ancestor callbacks run before
     * this manager's. Then, if any listener is registered, the first entry is null-checked (a null
     * throws NullPointerException) and CallbackStub.onCallback() runs once.
     */
    fun dispatchOnFragmentPreCreated(fragment: Fragment, onlyRecursive: Boolean) {
        val parent = (primary as FragmentManager).y_2
        if (parent != null) {
            parent.parentFragmentManager.o.dispatchOnFragmentPreCreated(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw NullPointerException()
            }
            CallbackStub.onCallback()
        }
    }

    /**
     * Same parent-first order as dispatchOnFragmentPreCreated, for the created event.
     */
    fun dispatchOnFragmentCreated(fragment: Fragment, onlyRecursive: Boolean) {
        val parent = (primary as FragmentManager).y_2
        if (parent != null) {
            parent.parentFragmentManager.o.dispatchOnFragmentCreated(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw NullPointerException()
            }
            CallbackStub.onCallback()
        }
    }

    /**
     * Same parent-first flow, for activity creation.
     */
    fun dispatchOnFragmentActivityCreated(fragment: Fragment, onlyRecursive: Boolean) {
        val parent = (primary as FragmentManager).y_2
        if (parent != null) {
            parent.parentFragmentManager.o.dispatchOnFragmentActivityCreated(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw NullPointerException()
            }
            CallbackStub.onCallback()
        }
    }

    /**
     * Same parent-first flow, for the pre-attach event.
     */
    fun dispatchOnFragmentPreAttached(fragment: Fragment, onlyRecursive: Boolean) {
        val fragmentManager = primary as FragmentManager
        val hostContext = fragmentManager.w.b
        val parent = fragmentManager.y_2
        if (parent != null) {
            parent.parentFragmentManager.o.dispatchOnFragmentPreAttached(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw NullPointerException()
            }
            CallbackStub.onCallback()
        }
    }

    /**
     * Same parent-first flow, for start.
     */
    fun dispatchOnFragmentStarted(fragment: Fragment, onlyRecursive: Boolean) {
        val parent = (primary as FragmentManager).y_2
        if (parent != null) {
            parent.parentFragmentManager.o.dispatchOnFragmentStarted(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw NullPointerException()
            }
            CallbackStub.onCallback()
        }
    }

    /**
     * Same parent-first flow, for resume.
     */
    fun dispatchOnFragmentResumed(fragment: Fragment, onlyRecursive: Boolean) {
        val parent = (primary as FragmentManager).y_2
        if (parent != null) {
            parent.parentFragmentManager.o.dispatchOnFragmentResumed(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw NullPointerException()
            }
            CallbackStub.onCallback()
        }
    }

    /**
     * outState is forwarded unchanged to the parent dispatcher, which may be null.
     */
    fun dispatchOnFragmentSaveInstanceState(fragment: Fragment, outState: Bundle?, onlyRecursive: Boolean) {
        val parent = (primary as FragmentManager).y_2
        if (parent != null) {
            parent.parentFragmentManager.o.dispatchOnFragmentSaveInstanceState(fragment, outState, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw NullPointerException()
            }
            CallbackStub.onCallback()
        }
    }

    /**
     * Same parent-first flow, for pause.
     */
    fun dispatchOnFragmentPaused(fragment: Fragment, onlyRecursive: Boolean) {
        val parent = (primary as FragmentManager).y_2
        if (parent != null) {
            parent.parentFragmentManager.o.dispatchOnFragmentPaused(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw NullPointerException()
            }
            CallbackStub.onCallback()
        }
    }

    /**
     * Same parent-first flow, for stop.
     */
    fun dispatchOnFragmentStopped(fragment: Fragment, onlyRecursive: Boolean) {
        val parent = (primary as FragmentManager).y_2
        if (parent != null) {
            parent.parentFragmentManager.o.dispatchOnFragmentStopped(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw NullPointerException()
            }
            CallbackStub.onCallback()
        }
    }

    /**
     * The view is forwarded unchanged to the parent dispatcher.
     */
    fun dispatchOnFragmentViewCreated(fragment: Fragment, view: View, onlyRecursive: Boolean) {
        val parent = (primary as FragmentManager).y_2
        if (parent != null) {
            parent.parentFragmentManager.o.dispatchOnFragmentViewCreated(fragment, view, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw NullPointerException()
            }
            CallbackStub.onCallback()
        }
    }

    /**
     * Same parent-first flow, for view destruction.
     */
    fun dispatchOnFragmentViewDestroyed(fragment: Fragment, onlyRecursive: Boolean) {
        val parent = (primary as FragmentManager).y_2
        if (parent != null) {
            parent.parentFragmentManager.o.dispatchOnFragmentViewDestroyed(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw NullPointerException()
            }
            CallbackStub.onCallback()
        }
    }

    /**
     * Translates the ids through mapIndexedPair and posts a LoadErrorTask to the dispatcher's
     * handler instead of running it inline. When mapping returns null, the event is dropped
     * silently.
     */
    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        val pair = this.mapIndexedPair(windowIndex, mediaPeriodId)
        if (pair != null) {
            (secondary as EventDispatcher).handler.post(
                LoadErrorTask(this, pair, loadEventInfo, mediaLoadData, error, wasCanceled, 4)
            )
        }
    }

    /**
     * The caller's message becomes the bracketed component and error.toString() becomes the body,
     * at level 4. For example, logError("sync", IOException("timeout")) yields "[sync]
     * java.io.IOException: timeout".
     */
    fun logError(message: String?, error: Throwable) {
        this.logMessage(4, message, error.toString())
    }

    /**
     * Each call copies the stored builder into a fresh RequestBuilder, taking its executionContext
     * and contents via takeFrom, and executes that copy.
     */
    suspend fun execute(): ClientResponse {
        try {
            val builder = RequestBuilder()
            val source = primary as RequestBuilder
            builder.executionContext = source.executionContext
            builder.takeFrom(source)
            val client = secondary as HttpClientCore
            val call = client.execute(builder)
            // The saved call's response is what is returned. The original call's response is then
            // finished through awaitJoin before returning.
            val savedCall = CallSaver.save(call)
            val response = savedCall.response()
            awaitJoin(call.response())
            return response
        } catch (e: CancellationException) {
            // A CancellationException is unwrapped by CancellationUtils before being rethrown.
            throw CancellationUtils.unwrap(e)
        }
    }

    /**
     * Keeps only the changes whose eventType matches, orders them, and then emits one event for
     * each pair of change and accepting registration into events.
     */
    fun generateEventsForType(
        events: ArrayList<Any?>,
        eventType: Int,
        changes: ArrayList<*>,
        registrations: List<*>,
        eventCache: IndexedNode
    ) {
        val filtered = ArrayList<ViewChange>()
        for (item in changes) {
            val change = item as ViewChange
            if (EnumOrdinals.same(change.eventType, eventType)) {
                filtered.add(change)
            }
        }
        // Sorting happens before the fan-out, so every registration sees the changes in the same
        // order.
        Collections.sort(filtered, IndexedComparator(this, 1))
        for (change in filtered) {
            for (registration in registrations as List<EventRegistration>) {
                if (registration.g(eventType)) {
                    val resolved: ViewChange
                    // Types 5 and 1 pass through unchanged. All other types are rebuilt with a
                    // predecessor key, prevName.
                    if (!EnumOrdinals.same(change.eventType, 5) && !EnumOrdinals.same(change.eventType, 1)) {
                        val childKey = change.childKey
                        val childNode: Node = change.indexedNode.a
                        val index = secondary as SortIndex
                        val nodeIndex = eventCache.c
                        // If the cache's index is neither the default nor this query's SortIndex,
                        // Assertions.fail is called and the method returns. Events already added
                        // during this call stay in events.
                        if (nodeIndex != DefaultIndex.instance && nodeIndex != index) {
                            Assertions.fail("Index not available in IndexedNode!")
                            return
                        }
                        eventCache.c()
                        val prevName: NodeKey?
                        if (Objects.equal(eventCache.b, IndexedNode.d)) {
                            prevName = eventCache.a.L(childKey)
                        } else {
                            val sorted = eventCache.b
                            val probe = KeyedNode(childKey, childNode)
                            // This is the entry ordered just before the probe. When the child
                            // sorts first there is none, so prevName is null.
                            val predecessor = sorted.entries.predecessorKey(probe) as KeyedNode?
                            prevName = predecessor?.key
                        }
                        resolved = ViewChange(change.eventType, change.indexedNode, change.childKey, prevName, change.oldIndexedNode)
                    } else {
                        resolved = change
                    }
                    // Example: 2 matching changes and 3 accepting registrations add 6 events.
                    events.add(registration.b(resolved, primary as QuerySpec))
                }
            }
        }
    }

    /**
     * Posts a LoadEventTask with variant 0. Canceled and retry events reuse the task with 1 and 2.
     */
    override fun onLoadCompleted(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        val pair = this.mapIndexedPair(windowIndex, mediaPeriodId)
        if (pair != null) {
            (secondary as EventDispatcher).handler.post(
                LoadEventTask(this, pair, loadEventInfo, mediaLoadData, 0)
            )
        }
    }

    /**
     * Converts a child-source window and period into the outer timeline. A null period id maps to
     * null, but a non-null id with no matching window sequence number makes the whole result null.
     */
    fun mapIndexedPair(windowIndex: Int, mediaPeriodId: MediaPeriodId?): Pair<Int, MediaPeriodId?>? {
        val holder = this.primary as WindowInfo
        var mapped: MediaPeriodId? = null
        if (mediaPeriodId != null) {
            for (index in 0 until holder.mediaPeriodIds.size) {
                if ((holder.mediaPeriodIds.get(index) as MediaPeriodId).windowSequenceNumber == mediaPeriodId.windowSequenceNumber) {
                    // The matched id keeps its fields but gets a periodUid that pairs holder.uid
                    // with the original periodUid.
                    mapped = mediaPeriodId.copyWithPeriodUid(Pair.create(holder.uid, mediaPeriodId.periodUid))
                    break
                }
            }
            if (mapped == null) {
                return null
            }
        }
        // Example: with firstWindowIndex 3 and windowIndex 2, the pair starts with 5.
        return Pair.create(windowIndex + holder.firstWindowIndex, mapped)
    }

    /**
     * Loads the extension constructor at most until the first ClassNotFoundException, then creates
     * an instance from args, returning null when either step fails.
     */
    fun createExtractor(vararg args: Any?): ExtractorExtension? {
        val loadFailed = secondary as AtomicBoolean
        // The lock on the flag lets only one thread attempt the load at a time. Once the flag is
        // true, the load is never attempted again.
        val constructor = synchronized(loadFailed) {
            if (!loadFailed.get()) {
                try {
                    (primary as ExtensionLoader).loadConstructor()
                } catch (e: ClassNotFoundException) {
                    loadFailed.set(true)
                    null
                } catch (e: Exception) {
                    // Other load failures are rethrown and don't set the flag, so the next call
                    // tries the load again.
                    throw RuntimeException("Error instantiating extension", e)
                }
            } else {
                null
            }
        }
        if (constructor == null) {
            return null
        }
        // Instantiation runs outside the lock. A failure is reported and yields null, leaving the
        // flag untouched.
        return try {
            constructor.newInstance(*args) as ExtractorExtension
        } catch (e: Exception) {
            LogUtil.report("Unexpected error creating extractor", e)
            null
        }
    }

    /**
     * Same load-once and instantiate flow as createExtractor, for the legacy loader.
     */
    fun createLegacyExtractor(vararg args: Any?): LegacyExtractorExtension? {
        val loadFailed = secondary as AtomicBoolean
        val constructor = synchronized(loadFailed) {
            if (!loadFailed.get()) {
                try {
                    (primary as LegacyExtensionLoader).loadConstructor()
                } catch (e: ClassNotFoundException) {
                    loadFailed.set(true)
                    null
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            } else {
                null
            }
        }
        if (constructor == null) {
            return null
        }
        return try {
            constructor.newInstance(*args) as LegacyExtractorExtension
        } catch (e: Exception) {
            LogUtil.report("Unexpected error creating extractor", e)
            null
        }
    }

    /**
     * Empties only the SparseIntArray in primary; secondary is left as is.
     */
    fun clearCache() {
        (this.primary as SparseIntArray).clear()
    }

    @Throws(IOException::class)
    override fun parse(uri: Uri, input: SourceInputStream): Any {
        // The delegate parses first, and its result is then narrowed to the stream keys held in
        // secondary.
        val manifest = (primary as Parser).parse(uri, input) as FilterableManifest
        val streamKeys = secondary as List<*>?
        if (streamKeys != null && !streamKeys.isEmpty()) {
            return manifest.copy(streamKeys) as FilterableManifest
        }
        return manifest
    }

    /**
     * The new parser is wrapped as kind 10 with the same key list, so parsers created later filter
     * the same way.
     */
    override fun createParser(): Parser {
        return MultiRoleWrapper(10, (primary as ParserFactory).createParser(), secondary as List<*>?)
    }

    /**
     * Builds "[component] message" once and sends it to Log, the listeners, or both. It returns
     * early on a null or empty message.
     */
    fun logMessage(level: Int, component: String?, message: String?, vararg args: Any?) {
        val listeners = secondary as CopyOnWriteArrayList<*>
        if (TextUtils.isEmpty(message)) {
            return
        }
        val currentLogLevel = logLevel
        // Example: with the default logLevel 4, a call is written to Log only if rank(4) is at
        // most rank(level).
        val enabled = currentLogLevel != 0 && LogLevels.rank(currentLogLevel) <= LogLevels.rank(level)
        val empty = listeners.isEmpty()
        // Formatting is skipped when neither Log nor a listener would receive the text.
        if (enabled || !empty) {
            var text = "[$component] $message"
            if (args.isNotEmpty()) {
                try {
                    // The component is part of the format string too, so a % inside it is also
                    // interpreted. Any formatting failure leaves the unformatted text.
                    text = String.format(text, *args)
                } catch (t: Throwable) {
                    // Keep the raw text if formatting fails.
                }
            }
            if (enabled) {
                val tag = primary as String
                // The level's ordinal is looked up in the table: 1 writes debug, 2 writes error, 3
                // writes warning, and any other value writes nothing.
                when (LevelMappings.table[EnumOrdinals.ordinal(level)]) {
                    1 -> Log.d(tag, text)
                    2 -> Log.e(tag, text)
                    3 -> Log.w(tag, text)
                    else -> {
                    }
                }
            }
            // Listener notification happens even when Log output is disabled.
            if (!empty) {
                val iterator = listeners.iterator()
                if (iterator.hasNext()) {
                    iterator.next()!!
                    CallbackStub.onCallback()
                }
            }
        }
    }

    /**
     * A new delegate source is created on every call and wrapped with the stored application
     * context.
     */
    override fun createDataSource(): DataSource {
        return ContextDataSource(primary as Context, (secondary as DefaultSourceFactory).createDataSource())
    }

    /**
     * Entries are keyed by metadata.a, so a later entry with the same key replaces the earlier
     * one.
     */
    override fun addBundleMetadata(metadata: BundleMetadata) {
        (this.primary as HashMap<Any?, Any?>)[metadata.a] = metadata
    }

    override fun getBundleMetadata(bundleId: String?): BundleMetadata? {
        // Returns null for an unknown or null bundleId.
        return (this.primary as HashMap<Any?, Any?>)[bundleId] as BundleMetadata?
    }

    /**
     * Passed straight to the delegate loader.
     */
    override fun setListener(listener: Listener?) {
        (this.primary as Loader).setListener(listener)
    }

    override fun withRequest(request: PlaylistRequest, options: PlaylistOptions?): PlaylistParser {
        // Wraps the delegate's parser as kind 11 with the same stream-key list.
        return MultiRoleWrapper(11, (this.primary as PlaylistParserFactory).withRequest(request, options), this.secondary as List<*>?)
    }

    /**
     * Tracked keys live in secondary, keyed by trackedKey.key, and a duplicate key replaces the
     * earlier entry.
     */
    override fun addTrackedKey(trackedKey: TrackedKey) {
        (this.secondary as HashMap<Any?, Any?>)[trackedKey.key] = trackedKey
    }

    /**
     * Posts a MediaDataTask with variant 1. onLoadStarted posts the same task with 0.
     */
    override fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData) {
        val pair = this.mapIndexedPair(windowIndex, mediaPeriodId)
        if (pair != null) {
            (secondary as EventDispatcher).handler.post(
                MediaDataTask(this, pair, mediaLoadData, 1)
            )
        }
    }

    override fun createSubsource(request: Request, options: Options?): Parser {
        // Wraps the delegate's subsource parser as kind 10 so it filters by the same keys.
        return MultiRoleWrapper(10, (this.primary as ParserFactory).createSubsource(request, options), this.secondary as List<*>?)
    }

    override fun getByKey(key: String?): TrackedKey? {
        // Returns null when no key was added.
        return (this.secondary as HashMap<Any?, Any?>)[key] as TrackedKey?
    }

    /**
     * Passed straight to the delegate loader.
     */
    override fun setLoader(input: LoaderInput?) {
        (this.primary as Loader).setLoader(input)
    }

    /**
     * Posts a LoadEventTask with variant 1, between completed (0) and retry (2).
     */
    override fun onLoadCanceled(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        val pair = this.mapIndexedPair(windowIndex, mediaPeriodId)
        if (pair != null) {
            (secondary as EventDispatcher).handler.post(
                LoadEventTask(this, pair, loadEventInfo, mediaLoadData, 1)
            )
        }
    }

    /**
     * Posts a LoadEventTask with variant 2.
     */
    override fun onLoadRetry(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        val pair = this.mapIndexedPair(windowIndex, mediaPeriodId)
        if (pair != null) {
            (secondary as EventDispatcher).handler.post(
                LoadEventTask(this, pair, loadEventInfo, mediaLoadData, 2)
            )
        }
    }

    /**
     * Walks the tree from the root along the key path in nodes. Existing nodes are marked touched
     * and stamped with pointerId, and new nodes are built for the unmatched tail.
     */
    fun addHitPath(pointerId: Long, nodes: List<*>) {
        var parent: StateSet = this.secondary as StateSet
        var searching = true
        for (i in 0 until nodes.size) {
            val key = nodes.get(i) as Key
            if (searching) {
                val children = parent.children
                var match: StateNode? = null
                for (j in 0 until children.size) {
                    val candidate = children.items[j] as StateNode
                    if (candidate.key == key) {
                        match = candidate
                        break
                    }
                }
                if (match != null) {
                    val pointerIds = match.pointerIds
                    match.touched = true
                    // A PointerId is added only when the list doesn't already contain one equal to
                    // PointerId(pointerId).
                    if (!pointerIds.contains(PointerId(pointerId))) {
                        pointerIds.add(PointerId(pointerId))
                    }
                    parent = match
                    continue
                }
                // After the first missing key, searching stops. Every later key builds a new node,
                // because a fresh node has no children to match.
                searching = false
            }
            val node = StateNode(key)
            node.pointerIds.add(PointerId(pointerId))
            // Example: with a tree root→A and nodes [A, C, D], A is touched, C is created under A,
            // and D is created under C, each with the pointer id.
            parent.children.add(node)
            parent = node
        }
    }

    suspend fun awaitJoin(response: ClientResponse) {
        // The !! throws NullPointerException if the response context carries no job.
        val job = response.coroutineContext[Job]!! as CompletableJob
        // The job is completed and its content channel cancelled (failures ignored) before join,
        // so join waits only for the remaining work to finish.
        job.complete()
        try {
            ChannelUtils.cancel(response.content())
        } catch (e: Throwable) {
            // Failures while cancelling the content are ignored.
        }
        job.join()
    }

    /**
     * After this, every role method fails at its cast until the slots are assigned again.
     */
    fun reset() {
        this.primary = null
        this.secondary = null
    }

    /**
     * Passed straight to the delegate loader.
     */
    override fun stopStreaming() {
        (this.primary as Loader).stopStreaming()
    }

    /**
     * The success or failure counter is incremented before delegating, so the count is recorded
     * even if the delegate throws.
     */
    override fun updateStatus(status: Status, progress: Progress?, listener: Listener?) {
        val counters = (this.secondary as CallStats).tracer.counters
        if (status.isOk()) {
            counters.succeeded.increment()
        } else {
            counters.failed.increment()
        }
        (this.primary as Loader).updateStatus(status, progress, listener)
    }

    /**
     * Builds a fixed set of renderers from the stored context and codec adapter factory. Each
     * renderer reports through the given handler and listeners.
     */
    fun createRenderers(
        eventHandler: Handler,
        videoListener: RendererListener,
        audioListener: RendererListener,
        textListener: RendererListener,
        metadataListener: RendererListener
    ): Array<BaseRenderer> {
        val list = ArrayList<BaseRenderer>()
        val ctx = this.primary as Context
        val videoBuilder = VideoRendererBuilder(ctx)
        val codecAdapterFactory = secondary as CodecAdapterFactory
        videoBuilder.codecAdapterFactory = codecAdapterFactory
        // The video builder gets a 5000 ms joining time and reports after 50 dropped frames.
        videoBuilder.allowedJoiningTimeMs = 5000L
        videoBuilder.eventHandler = eventHandler
        videoBuilder.eventListener = videoListener
        videoBuilder.maxDroppedFramesToNotify = 50
        // The builder must be unused, and the handler and listener must be both set or both null
        // before it is marked built.
        Checks.checkState(!videoBuilder.built)
        val builderHandler = videoBuilder.eventHandler
        Checks.checkState(
            builderHandler == null && videoBuilder.eventListener == null ||
                builderHandler != null && videoBuilder.eventListener != null
        )
        videoBuilder.built = true
        list.add(VideoRenderer(videoBuilder))
        val sinkBuilder = AudioSinkBuilder(ctx)
        Checks.checkState(!sinkBuilder.built)
        sinkBuilder.built = true
        // Missing sink parts get defaults: an empty processor chain and capabilities read from the
        // context.
        if (sinkBuilder.processorChain == null) {
            sinkBuilder.processorChain = ProcessorChain(arrayOf<AudioProcessor>())
        }
        if (sinkBuilder.capabilities == null) {
            sinkBuilder.capabilities = AudioCapabilitiesSource(ctx)
        }
        val audioSink = AudioSink(sinkBuilder)
        // The audio renderer shares the codec factory and event handler with the video renderer.
        list.add(AudioRenderer(ctx, codecAdapterFactory, eventHandler, audioListener, audioSink))
        val looper: Looper = eventHandler.looper
        // The text and metadata renderers are bound to the event handler's looper.
        list.add(TextRenderer(textListener, looper))
        list.add(MetadataRenderer(metadataListener, looper))
        list.add(MetadataRenderer(metadataListener, looper))
        list.add(MotionRenderer())
        list.add(ImageRenderer(ImageDecoderFactory.DEFAULT))
        // Array order is video, audio, text, metadata, metadata, motion, image, so there are 7
        // entries.
        return list.toTypedArray()
    }

    override fun toString(): String {
        // Kind 18 shows the request URL, kind 20 shows its delegate, and every other kind uses the
        // default Object text.
        return when (this.kind) {
            18 -> "HttpStatement[" + (this.primary as RequestBuilder).url + "]"
            20 -> {
                val helper = Checks.toStringHelper(this)
                helper.add(this.primary as Loader, "delegate")
                helper.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Legacy counterpart of createRenderers, without the builder configuration for video.
     */
    fun createRenderersLegacy(
        eventHandler: Handler,
        videoListener: LegacyRendererListener,
        audioListener: LegacyRendererListener,
        textListener: LegacyRendererListener,
        metadataListener: LegacyRendererListener
    ): Array<LegacyBaseRenderer> {
        val list = ArrayList<LegacyBaseRenderer>()
        val ctx = this.primary as Context
        val codecAdapterFactory = secondary as CodecAdapterFactory
        // The video renderer is constructed directly, so no joining-time or dropped-frame settings
        // are applied.
        list.add(LegacyVideoRenderer(ctx, codecAdapterFactory, eventHandler, videoListener))
        val sinkBuilder = LegacyAudioSinkBuilder(ctx)
        Checks.checkState(!sinkBuilder.built)
        sinkBuilder.built = true
        if (sinkBuilder.processorChain == null) {
            sinkBuilder.processorChain = ProcessorChain(arrayOf<LegacyAudioProcessor>())
        }
        if (sinkBuilder.capabilities == null) {
            sinkBuilder.capabilities = AudioCapabilitiesSource(ctx)
        }
        val audioSink = LegacyAudioSink(sinkBuilder)
        list.add(LegacyAudioRenderer(ctx, codecAdapterFactory, eventHandler, audioListener, audioSink))
        val looper: Looper = eventHandler.looper
        list.add(LegacyTextRenderer(textListener, looper))
        list.add(LegacyMetadataRenderer(metadataListener, looper))
        list.add(LegacyMotionRenderer())
        list.add(LegacyImageRenderer(LegacyImageDecoderFactory.DEFAULT))
        // Array order is video, audio, text, metadata, motion, image, so there are 6 entries.
        return list.toTypedArray()
    }

    fun dispatchChanges(event: InputEvent, isInBounds: Boolean): Boolean {
        val root = this.secondary as StateSet
        val changes = event.changes
        val coordinates = this.primary as Coordinates
        // If buildCache returns false, the method returns false without running either pass or
        // cleanUpHits.
        val cached = root.buildCache(changes, coordinates, event, isInBounds)
        val children = root.children
        if (cached) {
            var dispatched = false
            for (j in 0 until children.size) {
                // The call comes before ||, so every child receives the main pass even after an
                // earlier child returned true.
                dispatched = (children.items[j] as StateNode).dispatchMainEventPass(changes, coordinates, event, isInBounds) || dispatched
            }
            var finalDispatched = false
            for (j in 0 until children.size) {
                // The final pass likewise reaches every child.
                finalDispatched = (children.items[j] as StateNode).dispatchFinalEventPass(event) || finalDispatched
            }
            // Hits are cleaned only after both passes have run over all children.
            root.cleanUpHits(event)
            if (finalDispatched || dispatched) {
                return true
            }
        }
        return false
    }

    /**
     * Same parent-first flow, for fragment destruction.
     */
    fun dispatchOnFragmentDestroyed(fragment: Fragment, onlyRecursive: Boolean) {
        val parent = (primary as FragmentManager).y_2
        if (parent != null) {
            parent.parentFragmentManager.o.dispatchOnFragmentDestroyed(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw NullPointerException()
            }
            CallbackStub.onCallback()
        }
    }

    /**
     * Same parent-first flow, for attach.
     */
    fun dispatchOnFragmentAttached(fragment: Fragment, onlyRecursive: Boolean) {
        val fragmentManager = primary as FragmentManager
        val hostContext = fragmentManager.w.b
        val parent = fragmentManager.y_2
        if (parent != null) {
            parent.parentFragmentManager.o.dispatchOnFragmentAttached(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw NullPointerException()
            }
            CallbackStub.onCallback()
        }
    }

    /**
     * Posts a MediaDataTask with variant 0.
     */
    override fun onLoadStarted(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData) {
        val pair = this.mapIndexedPair(windowIndex, mediaPeriodId)
        if (pair != null) {
            (secondary as EventDispatcher).handler.post(
                MediaDataTask(this, pair, mediaLoadData, 0)
            )
        }
    }

    /**
     * Same parent-first flow, for detach.
     */
    fun dispatchOnFragmentDetached(fragment: Fragment, onlyRecursive: Boolean) {
        val parent = (primary as FragmentManager).y_2
        if (parent != null) {
            parent.parentFragmentManager.o.dispatchOnFragmentDetached(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw NullPointerException()
            }
            CallbackStub.onCallback()
        }
    }

    override fun create(): PlaylistParser {
        // Wraps the delegate's new playlist parser as kind 11 with the same stream-key list.
        return MultiRoleWrapper(11, (this.primary as PlaylistParserFactory).create(), this.secondary as List<*>?)
    }

    @Throws(IOException::class)
    override fun parsePlaylist(uri: Uri, input: SourceInputStream): FilterablePlaylist {
        // The delegate parses first. A non-empty key list then yields a filtered copy, while a
        // null or empty list returns the playlist as parsed.
        val playlist = (this.primary as PlaylistParser).parsePlaylist(uri, input)
        val streamKeys = this.secondary as List<*>?
        if (streamKeys != null && !streamKeys.isEmpty()) {
            return playlist.copyFiltered(streamKeys) as FilterablePlaylist
        }
        return playlist
    }
}

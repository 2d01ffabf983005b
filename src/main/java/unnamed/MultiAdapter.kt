/*
 * Wraps one object in `value` and uses the fixed `kind` code to decide what that object is and
 * which behaviour runs. Every interface method casts `value` to the type it expects, so a method
 * called on an adapter built for another kind fails with ClassCastException. The behaviours cover
 * several areas: creating objects through no-argument reflection, filtering database snapshots by
 * index and reporting child changes, building track labels from format flags and language, and
 * counting HLS period preparation down to a single callback. It also handles lock-free load state
 * updates, protobuf group writes, forwarding ad callbacks to the main thread behind once-only
 * state flags, and posting ad events to a configured endpoint.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Shader
import android.os.Build
import android.text.TextUtils
import coil.memory.MemoryCache
import com.android.installreferrer.api.InstallReferrerStateListener
import com.explorestack.protobuf.Struct
import com.google.firebase.database.core.Path
import com.google.firebase.database.snapshot.IndexedNode
import com.google.firebase.database.snapshot.Node
import com.google.protobuf.StringValue
import com.google.protobuf.WireFormat
import io.bidmachine.AdsType
import io.bidmachine.ApiRequest
import io.bidmachine.media3.common.Format
import io.bidmachine.protobuf.AdExtension
import io.bidmachine.protobuf.analytics.events.SDKEvent
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import java.util.UUID
import belvirex.merge.gossipstreet.R

/**
 * `kind` never changes after construction, but `value` is a mutable field. Every method reads
 * `value` fresh each time, so replacing it changes what later calls operate on.
 */
open class MultiAdapter(@JvmField var value: Any?, @JvmField val kind: Int) : PathVisitor, InstanceFactory,
    BitmapCache, ValueFunction, SnapshotFilter, AdListener, LoadableSourceCallback,
    ExoLoadableSourceCallback, ShaderFactory, InstallReferrerStateListener {

    /**
     * Picks a default `value` for the given kind. Kind 13 gets a sorted node set, 18 an
     * ItemHandler, 20 null, and 22 and 23 AnimationConfig objects that differ only in their last
     * argument. Every other kind gets a state flow that starts idle, which is what currentState
     * and updateValue cast to.
     */
    constructor(kind: Int) : this(when (kind) {
        13 -> SortedNodeSet(NodeComparator(5))
        18 -> ItemHandler()
        20 -> null
        22 -> AnimationConfig(5, 1.0f, false, 0)
        23 -> AnimationConfig(5, 1.0f, false, 1)
        else -> StateFlows.mutableStateFlow(IdleState.INSTANCE)
    }, kind)

    constructor(prefs: SharedPreferences) : this(prefs, 24)
    constructor(configuration: AdExtension.EventConfiguration) : this(
        // The shared default instance means "no configuration"
        if (configuration === AdExtension.EventConfiguration.getDefaultInstance()) null else configuration, 17)
    /**
     * Assigns `output.wrapper` only after the primary constructor has stored `output` as `value`.
     * This back-link is what writeGroup passes to the schema, so nested messages are written
     * through this same adapter.
     */
    constructor(output: CodedOutput) : this(output, 0) {
        NullChecks.checkNotNull(output, "output")
        output.wrapper = this
    }
    constructor(resources: Resources) : this(resources, 11)
    constructor(context: Context) : this(lazy(LazyThreadSafetyMode.NONE, ContextInitializer(context, 3)), 28)

    /**
     * Kind 3 treats `value` as a Class and delegates to InstanceAllocator, wrapping any exception
     * in a RuntimeException that names the type. Every other kind treats `value` as a Constructor
     * and invokes it with no arguments.
     */
    override fun construct(): Any? = when (kind) {
        3 -> {
            val type = value as Class<*>
            try {
                InstanceAllocator.INSTANCE.newInstance(type)
            } catch (e: Exception) {
                throw RuntimeException("Unable to create instance of $type. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e)
            }
        }
        else -> {
            val ctor = value as Constructor<*>
            // Stays null until newInstance succeeds. If a catch handler returns normally instead
            // of throwing, construct returns null.
            var instance: Any? = null
            try {
                instance = ctor.newInstance()
            } catch (e: InstantiationException) {
                ErrorHelper.rethrow("Failed to invoke constructor '", ReflectionHelper.constructorToString(ctor), "' with no args", e)
            } catch (e: InvocationTargetException) {
                // Passes the constructor's own exception (the cause), not the reflective wrapper,
                // so the reported failure is the one the constructor threw.
                Failures.raise("Failed to invoke constructor '" + ReflectionHelper.constructorToString(ctor) + "' with no args", e.cause)
            } catch (e: IllegalAccessException) {
                Failures.raise(
                    "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    e)
            }
            instance
        }
    }

    /**
     * Declares that this filter never drops children, so every child of the snapshot is kept.
     */
    override fun filtersNodes(): Boolean = false

    /**
     * Compares old and new children only when an accumulator is given, and always returns newSnap
     * unchanged. For example, old {a, b} and new {b', c} yield a remove event for a, a change
     * event for b carrying its old node, and an add event for c. The assert requires newSnap to be
     * indexed by this filter's own index.
     */
    override fun updateFullNode(oldSnap: IndexedNode, newSnap: IndexedNode, accumulator: ChangeCollector?): IndexedNode {
        val index = value as IndexKey
        val newNode = newSnap.node
        Asserts.hardAssert("Can't use IndexedNode that doesn't have filter's index", newSnap.index === index)
        if (accumulator != null) {
            val oldNode = oldSnap.node
            for (child in oldNode) {
                if (!newNode.hasChild(child.key)) {
                    accumulator.track(ViewChange(1, IndexedNode.from(child.node), child.key, null, null))
                }
            }
            // A leaf node has no children to report, so only removals from the first loop are
            // tracked for it.
            if (!newNode.isLeafNode()) {
                for (child in newNode) {
                    val key = child.key
                    val childNode = child.node
                    if (oldNode.hasChild(key)) {
                        val oldChild = oldNode.getImmediateChild(key)
                        if (oldChild != childNode) {
                            accumulator.track(ViewChange(4, IndexedNode.from(childNode), key, null, IndexedNode.from(oldChild)))
                        }
                    } else {
                        accumulator.track(ViewChange(2, IndexedNode.from(childNode), key, null, null))
                    }
                }
            }
        }
        return newSnap
    }

    /**
     * Resolves relativePath under the path held in `value` and returns the WriteSet produced by
     * adding the write. This lets the call be chained as a fold, where each step's result becomes
     * the next accumulator.
     */
    override fun onNodeValue(relativePath: Path, nodeValue: Any?, accumulator: Any?): Any? {
        val node = nodeValue as Node
        return (accumulator as WriteSet).addWrite((value as Path).child(relativePath), node)
    }

    /**
     * Tests role bits 2, 4 and 8 plus mask 0x440, in that fixed order, and appends each matching
     * label with joinNonEmpty. For example, flags 6 give the alternate and supplementary labels
     * combined through the exo_item_list pattern.
     */
    fun buildRoleLabels(format: Format): String {
        val resources = value as Resources
        val flags = format.roleFlags
        var roles: String
        if ((flags and 2) != 0) {
            roles = resources.getString(R.string.exo_track_role_alternate)
        } else {
            roles = ""
        }
        if ((flags and 4) != 0) {
            roles = joinNonEmpty(roles,
                resources.getString(R.string.exo_track_role_supplementary))
        }
        if ((flags and 8) != 0) {
            roles = joinNonEmpty(roles,
                resources.getString(R.string.exo_track_role_commentary))
        }
        // The mask covers two separate bits, and either one adds the closed-captions label.
        return if ((flags and 0x440) != 0) {
            joinNonEmpty(roles, resources.getString(R.string.exo_track_role_closed_captions))
        } else roles
    }

    fun getPrimaryConfig(): PrimaryConfig? = null
    fun getSecondaryConfig(): SecondaryConfig? = null
    /**
     * Reads the holder's current value directly, without the retry loop that updateValue uses for
     * writes.
     */
    fun currentState(): LoadState = (value as StateHolder).value as LoadState

    fun getPrimaryCallback(): PrimaryCallback = value as PrimaryCallback
    fun getSecondaryCallback(): SecondaryCallback = value as SecondaryCallback
    /**
     * Kind 15 uses the PrimaryIds scheme; every other kind uses SecondaryIds.
     */
    fun getSchemeUuid(): UUID = when (kind) {
        15 -> PrimaryIds.SCHEME_UUID
        else -> SecondaryIds.SCHEME_UUID
    }
    fun getCryptoType(): Int = when (kind) {
        15 -> 1
        else -> 1
    }

    /**
     * Skips empty parts. The first non-empty part becomes the result as-is, and each later one is
     * merged through the exo_item_list format string. For example, ("", "A", "B") gives the
     * formatted pair of A and B, and all-empty input gives "".
     */
    fun joinNonEmpty(vararg parts: String): String {
        var result = ""
        for (part in parts) {
            if (part.isNotEmpty()) {
                result = if (TextUtils.isEmpty(result)) {
                    part
                } else {
                    (value as Resources).getString(R.string.exo_item_list, result, part)
                }
            }
        }
        return result
    }

    /**
     * Each call decrements the pending count, and only the call that brings it to zero or below
     * builds the track group list. The list holds every wrapper's groups in wrapper order.
     */
    fun onPrepared() {
        when (kind) {
            25 -> {
                val period = value as HlsPeriod

                period.pendingPrepareCount--
                if (period.pendingPrepareCount <= 0) {
                    // The first pass only counts groups so the array can be sized exactly. The
                    // second pass then fills it with no gaps, leaving no null entries.
                    var total = 0
                    for (wrapper in period.wrappers) {
                        wrapper.assertIsPrepared()
                        total += wrapper.trackGroups.length
                    }
                    var position = 0
                    val groups = arrayOfNulls<TrackGroupInfo>(total)
                    for (wrapper in period.wrappers) {
                        wrapper.assertIsPrepared()
                        val count = wrapper.trackGroups.length
                        for (i in 0 until count) {
                            wrapper.assertIsPrepared()
                            groups[position] = wrapper.trackGroups.get(i)
                            position++
                        }
                    }
                    period.trackGroups = TrackGroupList(*groups)
                    // Runs after trackGroups is assigned, so the callback already sees the merged
                    // list.
                    period.callback.onPrepared(period)
                }
            }
            else -> {
                // Same countdown and two-pass merge as the other branch, applied to the second
                // period and track group types.
                val period = value as ExoHlsPeriod

                period.pendingPrepareCount--
                if (period.pendingPrepareCount <= 0) {
                    var total = 0
                    for (wrapper in period.wrappers) {
                        wrapper.assertIsPrepared()
                        total += wrapper.trackGroups.length
                    }
                    var position = 0
                    val groups = arrayOfNulls<ExoTrackGroupInfo>(total)
                    for (wrapper in period.wrappers) {
                        wrapper.assertIsPrepared()
                        val count = wrapper.trackGroups.length
                        for (i in 0 until count) {
                            wrapper.assertIsPrepared()
                            groups[position] = wrapper.trackGroups.get(i)
                            position++
                        }
                    }
                    period.trackGroups = ExoTrackGroupList(*groups)
                    period.callback.onPrepared(period)
                }
            }
        }
    }

    fun isEnabled(): Boolean = when (kind) {
        15 -> false
        else -> false
    }

    /**
     * Passes the item to the handler in `value` and hands the returned result to Results.consume.
     */
    fun handleItem(item: Item) {
        Results.consume((value as ItemHandler).handle(item))
    }

    fun onPrimaryEvent(event: PrimaryEvent) {
    }

    fun onSecondaryEvent(event: SecondaryEvent) {
    }

    /**
     * Only attached nodes are removed from the set. A detached node triggers FailedChecks.fail, which
     * throws without touching the set.
     */
    fun removeItem(node: TreeNode): Boolean {
        if (node.isAttached()) {
            return (value as SortedNodeSet).remove(node)
        }
        FailedChecks.fail("Check failed.")
        return false
    }

    fun supports(name: String): Boolean = when (kind) {
        15 -> false
        else -> false
    }

    /**
     * Lock-free update that retries compareAndSet until no other thread changed the holder in
     * between. A progress state is replaced only by a strictly higher level: current level 3 with
     * new level 2 is kept, while new level 5 replaces it. Unrecognised state types stop at
     * Errors.noWhenBranchMatched and return.
     */
    fun updateValue(newState: LoadState) {
        val holder = value as StateHolder
        var expected: Any?
        var next: LoadState
        do {
            val current = holder.value
            expected = current
            next = current as LoadState
            // Idle and reset states are always replaced; progress only by a higher level
            if (if (next is ResetState) false else next != IdleState.INSTANCE) {
                if (next !is ProgressState) {
                    if (next is TerminalState) {
                        // In a do-while loop, `continue` jumps straight to the condition with
                        // `next` still equal to `current`. The compareAndSet then writes the same
                        // value back, ending the loop unchanged unless another thread changed the
                        // holder, in which case it retries.
                        continue
                    }
                    Errors.noWhenBranchMatched()
                    return
                }
                if (newState.level <= next.level) {
                    continue
                }
            }
            next = newState
        } while (!holder.compareAndSet(expected, next))
    }

    @Throws(IOException::class)
    fun writeGroup(fieldNumber: Int, message: Any?, schema: Schema) {

        // Writes the start tag, the message body and the end tag under the same field number. The
        // body is written in between so that a reader can match the end tag to its start tag.
        val output = value as CodedOutput
        val group = message as ProtoMessage

        output.writeTag(fieldNumber, WireFormat.WIRETYPE_START_GROUP)
        schema.writeTo(group, output.wrapper)
        output.writeTag(fieldNumber, WireFormat.WIRETYPE_END_GROUP)
    }

    /**
     * Posts an ErrorTask with mode 0 to the main thread every time this is called, without
     * checking any state flag.
     */
    override fun onAdShowFailed(ad: Any?, error: AdResponse) {
        val bridge = value as AdCallbackBridge
        MainThread.post(ErrorTask(bridge, error, 0))
    }

    override fun apply(input: Any?): Any {
        return value as TaskResult
    }

    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<*, *>?) {
        (value as WeakCache).set(key, bitmap, extras, BitmapSizes.byteCount(bitmap))
    }

    override fun onContinueLoadingRequested(source: ExoLoadableSource) {
        val period = value as ExoHlsPeriod
        period.callback.onContinueLoadingRequested(period)
    }

    /**
     * markShown returns false once the ad has already been marked shown, so only the first call
     * posts a StateTask.
     */
    override fun onAdShown(ad: Any?) {
        val bridge = value as AdCallbackBridge
        if (!bridge.state.markShown()) return
        MainThread.post(StateTask(bridge))
    }

    /**
     * Shares the impression flag with onAdClicked and onAdClosed, so only the first of these calls
     * to mark it posts a state update.
     */
    override fun onAdImpression(ad: Any?) {
        val bridge = value as AdCallbackBridge
        if (!bridge.state.markImpression(false)) return
        MainThread.post(StateTask(bridge))
    }

    /**
     * A click marks the impression with argument true, and is posted only if that mark succeeds.
     */
    override fun onAdClicked(ad: Any?) {
        val bridge = value as AdCallbackBridge
        if (!bridge.state.markImpression(true)) return
        MainThread.post(StateTask(bridge))
    }

    override fun trimMemory(level: Int) {
    }

    override fun getIndex(): IndexKey = value as IndexKey

    override fun createShader(flag: Boolean): Shader = value as Shader

    /**
     * Cancels the timer first, then reports a pending impression if none was recorded yet. The
     * closed flag's compareAndSet lets only the first close notify event 12 and post EventTask
     * mode 0. Repeated closes only cancel the timer again.
     */
    override fun onAdClosed(ad: Any?) {

        val bridge = value as AdCallbackBridge
        bridge.timer.cancel()
        val state = bridge.state
        if (state.markImpression(false)) {
            MainThread.post(StateTask(bridge))
        }
        val firstClose = state.closed.compareAndSet(false, true)
        if (firstClose)
            state.notifyEvent(12)
        if (!firstClose)
            return
        MainThread.post(EventTask(bridge, 0))
    }

    /**
     * The filter acts as its own indexed filter, so callers get this same instance back.
     */
    override fun getIndexedFilter(): MultiAdapter {
        return this
    }

    /**
     * An empty node is returned as-is. Otherwise the node gets the new priority and is rewrapped
     * with the same index and indexed data.
     */
    override fun updatePriority(snap: IndexedNode, priority: Node): IndexedNode {
        if (snap.node.isEmpty()) {
            return snap
        }
        return IndexedNode(snap.node.updatePriority(priority), snap.index, snap.indexed)
    }

    /**
     * Ignored once the bridge's finished flag is set. Otherwise the request and response are
     * posted to the main thread.
     */
    override fun onAdResult(ad: Any?, request: AdLoadRequest, response: AdResponse) {
        val bridge = value as AdCallbackBridge
        if (bridge.state.finished.get()) return
        MainThread.post(TaskRunner(24, bridge, request, response))
    }

    override fun onContinueLoadingRequested(source: LoadableSource) {
        val period = value as HlsPeriod
        period.callback.onContinueLoadingRequested(period)
    }

    /**
     * The expired flag's compareAndSet lets only the first call notify event 13 and post EventTask
     * mode 2.
     */
    override fun onAdExpired(ad: Any?) {
        val bridge = value as AdCallbackBridge
        val state = bridge.state
        val firstExpiry = state.expired.compareAndSet(false, true)
        if (firstExpiry)
            state.notifyEvent(13)
        if (!firstExpiry) return
        MainThread.post(EventTask(bridge, 2))
    }

    /**
     * Load success and load failure both go through markLoaded, so only the first of the two
     * reaches the main thread.
     */
    override fun onAdLoaded(ad: Any?) {
        val bridge = value as AdCallbackBridge
        if (!bridge.state.markLoaded(true)) return
        MainThread.post(EventTask(bridge, 1))
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    /**
     * Handles the response code on a new thread, so this callback returns immediately.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        Thread(ReferrerTask(this, responseCode)).start()
    }

    override fun onAdLoadFailed(ad: Any?, error: AdResponse) {
        val bridge = value as AdCallbackBridge
        if (!bridge.state.markLoaded(false)) return
        MainThread.post(ErrorTask(bridge, error, 1))
    }

    fun dispatchPrimaryEvent(event: PrimaryEvent) {
    }

    /**
     * Returns snap untouched when neither the child at affectedPath nor the child's emptiness
     * changed. Otherwise it reports a remove, add or change event before applying the update.
     * Removing a child from a leaf returns snap unchanged, and the assert requires that case to be
     * a leaf.
     */
    override fun updateChild(snap: IndexedNode, key: NodeKey, newChild: Node, affectedPath: Path, source: ChildSource, accumulator: ChangeCollector?): IndexedNode {
        val index = value as IndexKey
        Asserts.hardAssert("The index must match the filter", snap.index === index)
        val oldNode = snap.node
        val oldChild = oldNode.getImmediateChild(key)
        if (oldChild.getChild(affectedPath) != newChild.getChild(affectedPath) || oldChild.isEmpty() != newChild.isEmpty()) {
            if (accumulator != null) {
                if (newChild.isEmpty()) {
                    if (oldNode.hasChild(key)) {
                        accumulator.track(ViewChange(1, IndexedNode.from(oldChild), key, null, null))
                    } else {
                        Asserts.hardAssert("A child remove without an old child only makes sense on a leaf node", oldNode.isLeafNode())
                    }
                } else if (oldChild.isEmpty()) {
                    accumulator.track(ViewChange(2, IndexedNode.from(newChild), key, null, null))
                } else {
                    accumulator.track(ViewChange(4, IndexedNode.from(newChild), key, null, IndexedNode.from(oldChild)))
                }
            }
            if (oldNode.isLeafNode() && newChild.isEmpty()) {
                return snap
            } else {
                return snap.updateChild(key, newChild)
            }
        } else {
            return snap
        }
    }

    /**
     * Every event is posted, with no state flag check.
     */
    override fun onAdEvent(ad: Any?, event: AdEvent) {
        val bridge = value as AdCallbackBridge
        MainThread.post(ArgTask(3, bridge, event))
    }

    override fun toString(): String = when (kind) {
        13 -> {
            (value as SortedNodeSet).toString()
        }
        else -> super.toString()
    }

    /**
     * Always returns null, so lookups through this adapter never find a cached bitmap even after
     * set.
     */
    override fun get(key: MemoryCache.Key): CachedValue? {
       return null
   }

    fun dispatchSecondaryEvent(event: SecondaryEvent) {
    }

    /**
     * Like onAdResult, updates are dropped once the bridge's finished flag is set.
     */
    override fun onAdUpdate(ad: Any?, update: AdUpdate) {
        val bridge = value as AdCallbackBridge
        if (bridge.state.finished.get()) return
        MainThread.post(ArgTask(2, bridge, update))
    }

    /**
     * Mirrors removeItem: only attached nodes are added, and any other node goes to FailedChecks.fail.
     */
    fun addItem(node: TreeNode) {
        if (node.isAttached()) {
            (value as SortedNodeSet).add(node)
            return
        }
        FailedChecks.fail("Check failed.")
    }

    /**
     * Event 9 is notified only on the first reward, but the reward and its info are posted on
     * every call.
     */
    override fun onAdRewarded(ad: Any?, reward: Reward, info: RewardInfo) {
        val bridge = value as AdCallbackBridge
        val state = bridge.state
        if (state.rewarded.compareAndSet(false, true)) {
            state.notifyEvent(9)
        }
        MainThread.post(PairTask(1, bridge, reward, info))
    }

    /**
     * Builds the label from the language's display name, capitalised, joined with the role labels.
     * If both are empty it falls back to format.label, and if that is empty too it returns "". A
     * missing or "und" language contributes nothing.
     */
    fun buildTrackName(format: Format): String {
        val language = format.language
        val label = format.label
        var displayName: String
        if (!TextUtils.isEmpty(language) && "und" != language) {
            val locale = Locale.forLanguageTag(language)
            // The DISPLAY locale category is only available on API 24 and later, so older devices
            // use the plain default locale.
            val displayLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Locale.getDefault(Locale.Category.DISPLAY)
            } else {
                Locale.getDefault()
            }
            displayName = locale.getDisplayName(displayLocale)
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    // Capitalize the first code point only
                    val firstEnd = displayName.offsetByCodePoints(0, 1)
                    displayName = displayName.substring(0, firstEnd).uppercase(displayLocale) +
                        displayName.substring(firstEnd)
                } catch (e: IndexOutOfBoundsException) {
                }
            } else {
                displayName = ""
            }
        } else {
            displayName = ""
        }
        val trackName = joinNonEmpty(displayName, buildRoleLabels(format))
        return if (TextUtils.isEmpty(trackName)) {
            if (TextUtils.isEmpty(label)) "" else label
        } else {
            trackName
        }
    }

    companion object {
        /**
         * Returns true only when a request was issued. It returns false when the configuration is
         * null, the action is not listed, the url is empty, or any Throwable is thrown, in which
         * case the Throwable is logged. An error argument changes both the log line and the
         * request body.
         */
        @JvmStatic
        fun sendAdEvent(
            configuration: AdExtension.EventConfiguration?,
            action: Int,
            billable: Boolean,
            startTime: Long,
            finishTime: Long,
            type: AdsType?,
            networkName: String?,
            price: Double?,
            customParams: Struct?,
            error: EventError?
        ): Boolean = try {
            if (configuration != null && configuration.actionsList.contains(action)) {
                val url = configuration.url
                if (url != null && !TextUtils.isEmpty(url)) {
                    if (error != null) {
                        SdkLogger.log(ActionErrorMessage(action, error, 0))
                    } else {
                        SdkLogger.log(ActionMessage(action, 4))
                    }
                    // Optional fields are set only when present, so absent values are left unset
                    // in the message rather than set to defaults.
                    val requestData = SDKEvent.newBuilder()
                        .setAction(action)
                        .setBillable(billable)
                        .setContext(configuration.context)
                        .setStartTime(Timestamps.fromMillis(startTime))
                        .setFinishTime(Timestamps.fromMillis(finishTime))
                        if (type != null) {
                            requestData.setAdType(StringValue.of(type.name))
                        }
                        if (networkName != null && !TextUtils.isEmpty(networkName)) {
                            requestData.setNetwork(StringValue.of(networkName))
                        }
                        if (price != null) {
                            requestData.setPrice(price)
                        }
                        if (customParams != null) {
                            requestData.setCustomParams(customParams)
                        }
                        if (error != null) {
                            val errorBuilder = io.bidmachine.protobuf.sdk.Error.newBuilder()
                                .setError(io.bidmachine.protobuf.sdk.Error.Data.newBuilder()
                                    .setCode(error.code)
                                    .setDescription(error.description)
                                    .build())
                            // A nested reason is attached as a second code and description pair
                            // only when the error has one.
                            error.reason?.let {
                                errorBuilder.setReason(io.bidmachine.protobuf.sdk.Error.Data.newBuilder()
                                    .setCode(it.code)
                                    .setDescription(it.description)
                                    .build())
                            }
                            requestData.setError(errorBuilder)
                        }

                    // Sends the built event with an HTTP POST to the configured url through
                    // ApiRequest's event data binder.
                    ApiRequest.Builder()
                        .url(url)
                        .setMethod(HttpMethod.Post)
                        .setDataBinder(ApiRequest.ApiEventDataBinder())
                        .setRequestData(requestData.build())
                        .request()
                    true
                } else {
                    false
                }
            } else {
                false
            }
        } catch (th: Throwable) {
            SdkLogger.logError(th)
            false
        }
    }
}

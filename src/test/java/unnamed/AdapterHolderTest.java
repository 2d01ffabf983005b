/*
 * Robolectric tests for AdapterHolder, whose constructor argument (a bare kind, a view, a lambda,
 * or a delegate object with a kind) decides what its methods act on: path visitors for database
 * sync, flag sets, profile installer results, codec input, value conversions, segment index
 * constants, overlay builds and snapshot lookups. Most tests build one holder around a delegate
 * they own and then read that delegate's fields, or the Robolectric log, to see the effect. Many
 * tests pass kind 0 with different delegate types, so the method called decides what the delegate
 * is used for. Two pieces of state outlive a single test: GlobalListeners.listeners, which is
 * guarded by GlobalListeners.lock, and ShadowLog, which the logging tests read in order.
 */
package unnamed;

import static org.junit.Assert.*;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.explorestack.protobuf.ByteString;
import com.explorestack.protobuf.g5;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.view.QuerySpec;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaCodec;

@RunWith(RobolectricTestRunner.class)
public class AdapterHolderTest {

    @Test
    public void constructorsPickTheDelegateByKindAndPlatform() {
        // Kind 2 starts its FlagSetBuilder with flag 1 already set, while kind 1 starts with flag
        // 0 (see setEnabledAtAddsOnlyEnabledFlags).
        assertEquals(new java.util.TreeSet<>(List.of(1)), ((FlagSetBuilder) new AdapterHolder(2).delegate).flags);
        assertTrue(new AdapterHolder(20).delegate instanceof ValueReader);
        assertTrue(new AdapterHolder(19).delegate instanceof IndexedStore);
        assertTrue(new AdapterHolder(5).delegate instanceof Api28Delegate); // sdk 35
        View view = new View(RuntimeEnvironment.getApplication());
        // The View constructor fixes the kind at 16 by itself and keeps the view in the delegate's
        // field b.
        AdapterHolder viewHolder = new AdapterHolder(view);
        assertEquals(16, viewHolder.kind);
        assertSame(view, ((androidx.core.view.a) viewHolder.delegate).b);
        assertEquals(7, new AdapterHolder(() -> null).kind);
        // The two-argument (3, true) form builds no delegate at all.
        assertNull(new AdapterHolder(3, true).delegate);
    }

    @Test
    public void pruneFilterForwardsOnlyFalseValuesToTheInnerVisitorUnderEitherName() {
        List<Object[]> seen = new ArrayList<>();
        // The inner visitor overrides only onNodeValue; visitNode reaches it through PathVisitor.
        PathVisitor inner = new PathVisitor() {
            @Override
            public Object onNodeValue(Path path, Object value, Object acc) {
                seen.add(new Object[]{path, value});
                return (Integer) acc + 10;
            }
        };
        // Kind 8 wraps the inner visitor and filters what reaches it.
        AdapterHolder prune = new AdapterHolder(inner, 8);
        Path path = new Path("a/b");
        // A false value is forwarded: the inner visitor gets acc 5 and returns 5 + 10 = 15, which
        // visitNode passes back unchanged.
        assertEquals(15, prune.visitNode(path, false, 5));
        // A true value skips the inner visitor, so the accumulator 5 comes back as it was and
        // nothing is added to seen.
        assertEquals(5, prune.visitNode(path, true, 5));
        assertEquals(1, seen.size());
        assertSame(path, seen.get(0)[0]);
        // The inner visitor receives null as its value, not the false that came in.
        assertNull(seen.get(0)[1]);
    }

    @Test
    public void countsPathsWithoutAnEntry() {
        PathTree tree = new PathTree();
        tree.put(new Path("a"), "x");
        // Kind 18 adds one to the accumulator for each visited path that has no entry in the tree.
        AdapterHolder counter = new AdapterHolder(tree, 18);
        // Path b has no entry, so 3 becomes 4; path a has one, so 3 stays 3.
        assertEquals(4, counter.visitNode(new Path("b"), null, 3));
        assertEquals(3, counter.visitNode(new Path("a"), null, 3));
    }

    @Test
    public void stopsListeningOnTheCompleteViewOrOnEveryView() {
        List<QuerySpec> stopped = new ArrayList<>();
        SyncManager manager = new SyncManager(null, null, null);
        // The listen provider is replaced by a list add, so every query the teardown stops is
        // recorded in order.
        manager.listenProvider = (ListenService) stopped::add;
        Path where = new Path("rooms");
        QuerySpec filtered = new QuerySpec(where, null, false);
        QuerySpec ordered = new QuerySpec(where, new com.google.firebase.database.core.view.QueryParams(null), true);
        // Both maps are filled in pairs so the teardown can clear a query and its tag from each
        // side.
        manager.queryToTag.put(filtered, 1L);
        manager.tagToQuery.put(1L, filtered);
        manager.queryToTag.put(ordered, 2L);
        manager.tagToQuery.put(2L, ordered);
        SyncNode node = new SyncNode();
        node.views.add(new QueryView(filtered, false));
        // The second view is the complete one; the first wraps the filtered query.
        node.views.add(new QueryView(ordered, true));
        AdapterHolder teardown = new AdapterHolder(manager, 21);

        // Non-root with a complete view: only that query; it reads all data, so the plain query
        // at its path is what stops.
        assertNull(teardown.visitNode(where, node, null));
        assertEquals(1, stopped.size());
        assertTrue(stopped.get(0).isDefault());
        assertEquals(where, stopped.get(0).getPath());
        // Only the complete view's query loses its tag, so the filtered query is still in
        // queryToTag.
        assertEquals(Collections.singleton(filtered), manager.queryToTag.keySet());

        // The root handles every view; a filtered query is listened for as itself.
        stopped.clear();
        teardown.visitNode(new Path(""), node, null);
        // At the root the filtered view is stopped first, as its own query rather than the default
        // one.
        assertSame(filtered, stopped.get(0));
        assertEquals(2, stopped.size());
        assertTrue(manager.queryToTag.isEmpty() && manager.tagToQuery.isEmpty());
    }

    @Test
    public void marksIncompleteTrackedQueriesComplete() {
        TrackedQueryStore store = new TrackedQueryStore();
        QuerySpec query = new QuerySpec(new Path("q"), null, true);
        TrackedQuery open = new TrackedQuery(1, query, 100, false, true);
        TrackedQuery done = new TrackedQuery(2, query, 200, true, false);
        HashMap<Object, Object> map = new HashMap<>();
        map.put("one", open);
        map.put("two", done);
        // Kind 0 with a TrackedQueryStore ignores the path and the map keys and visits each value;
        // it returns null.
        assertNull(new AdapterHolder(store, 0).visitNode(null, map, null));
        TrackedQuery saved = store.queries.get(1L);
        // Only the incomplete query is saved again, marked complete, with its id, active flag,
        // lastUse of 100 and query kept; the already complete one with id 2 is not written.
        assertTrue(saved.complete);
        assertTrue(saved.active);
        assertEquals(100, saved.lastUse);
        assertSame(query, saved.query);
        assertFalse(store.queries.containsKey(2L));
    }

    @Test
    public void openChannelGivesTheFilesChannel() throws Exception {
        File file = File.createTempFile("holder", ".bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        // The channel is the one over the descriptor's file, so its size equals the three bytes
        // written.
        FileChannel channel = new AdapterHolder(fd, 0).openChannel();
        assertEquals(3, channel.size());
    }

    @Test
    public void setEnabledAtAddsOnlyEnabledFlags() {
        AdapterHolder holder = new AdapterHolder(1);
        // Enabling adds the index as a flag; disabling adds nothing, so from the starting {0} only
        // 4 is added.
        holder.setEnabledAt(4, true);
        holder.setEnabledAt(6, false);
        assertEquals(new java.util.TreeSet<>(List.of(0, 4)), ((FlagSetBuilder) holder.delegate).flags);
    }

    @Test
    public void profileInstallerResultsAreNamedLoggedAndPassedOn() {
        ProfileInstallReceiver receiver = new ProfileInstallReceiver();
        AdapterHolder holder = new AdapterHolder(receiver, 0);
        holder.logCompressedDiagnostic();
        // Code 1 is logged as RESULT_INSTALL_SUCCESS and stored on the receiver.
        holder.reportResult(1, null);
        assertEquals(1, receiver.resultCode);
        RuntimeException cause = new RuntimeException("io");
        // Code 7 with a Throwable is logged at error level with that Throwable attached.
        holder.reportResult(7, cause);
        // Code 9 with a non-Throwable payload still reaches the receiver but produces a debug line
        // with an empty message.
        holder.reportResult(9, "ignored");
        // The receiver keeps only the latest code, so after 1, 7 and 9 it holds 9.
        assertEquals(9, receiver.resultCode);
        // Log entries follow the call order: the compressed-profile diagnostic first, then one
        // line per reported result.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
        assertEquals("DIAGNOSTIC_PROFILE_IS_COMPRESSED", logs.get(0).msg);
        assertEquals("RESULT_INSTALL_SUCCESS", logs.get(1).msg);
        assertEquals(Log.ERROR, logs.get(2).type);
        assertEquals("RESULT_IO_EXCEPTION", logs.get(2).msg);
        assertSame(cause, logs.get(2).throwable);
        assertEquals(Log.DEBUG, logs.get(3).type);
        assertEquals("", logs.get(3).msg);
    }

    @Test
    public void sizeOfReadsByteStringOrByteArray() {
        // Kind 23 measures a ByteString; kind 0 with a byte array measures the array.
        assertEquals(5, new AdapterHolder(new ByteString(new byte[5]), 23).sizeOf());
        assertEquals(12, new AdapterHolder(new byte[12], 0).sizeOf());
    }

    @Test
    public void removeListenerDropsItFromTheSharedListeners() {
        Function2 listener = (a, b) -> null;
        // The listener is added under the same lock that guards the shared list.
        synchronized (GlobalListeners.lock) {
            GlobalListeners.listeners.add(listener);
        }
        new AdapterHolder(listener, 0).removeListener();
        assertFalse(GlobalListeners.listeners.contains(listener));
    }

    @Test
    public void mergeThenBuildFinishesTheFieldLists() {
        g5 target = new g5();
        // Target starts with a mutable list in a and nothing in b through e; source fills every
        // field.
        target.a = new ArrayList<>(List.of(1L));
        g5 source = new g5();
        source.a = List.of(2L);
        source.b = List.of(3);
        source.c = List.of();
        source.d = List.of("x");
        source.e = List.of();
        AdapterHolder holder = new AdapterHolder(target, 0);
        // Merging appends source.a after target.a and copies the lists for the fields the target
        // did not have.
        holder.mergeFrom(source);
        g5 built = holder.buildField();
        assertSame(target, built);
        // buildField returns the same message object and clears the holder's reference to it.
        assertNull(holder.delegate);
        assertEquals(List.of(1L, 2L), built.a);
        assertEquals(List.of(3), built.b);
        assertEquals(List.of(), built.c);
        assertEquals(List.of("x"), built.d);
        // The built lists are unmodifiable, so adding to a throws.
        assertThrows(UnsupportedOperationException.class, () -> built.a.add(9L));
    }

    @Test
    public void queueInputPassesTimestampAndFlagsInCodecOrder() throws Exception {
        // The shadow decoder copies each input buffer to its output, so the output BufferInfo
        // shows what was queued.
        ShadowMediaCodec.addDecoder("video/avc", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> out.put(in)));
        MediaCodec codec = MediaCodec.createDecoderByType("video/avc");
        codec.configure(MediaFormat.createVideoFormat("video/avc", 32, 32), null, null, 0);
        codec.start();
        int index = codec.dequeueInputBuffer(0);
        codec.getInputBuffer(index).put(new byte[]{7, 7, 7});
        // The holder takes flags before the timestamp, while MediaCodec.queueInputBuffer takes the
        // timestamp first; the output's time of 1234 and its end-of-stream flag show the two
        // arrived in the right places.
        new AdapterHolder(codec, 0).queueInput(index, 3, MediaCodec.BUFFER_FLAG_END_OF_STREAM, 1234L);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int out;
        // Format and buffer change notices come back as negative codes and are skipped until a
        // real buffer index arrives.
        do {
            out = codec.dequeueOutputBuffer(info, 0);
        } while (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED || out == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED);
        assertTrue(out >= 0);
        assertEquals(1234L, info.presentationTimeUs);
        assertEquals(3, info.size);
        assertTrue((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0);
        codec.release();
    }

    @Test
    public void conversionsTryEachReadingInOrder() {
        AdapterHolder holder = new AdapterHolder(14);
        assertEquals(Integer.valueOf(7), holder.toInteger(7));
        // Doubles and floats are truncated toward zero: 2.9 gives 2 and 3.7 gives 3.
        assertEquals(Integer.valueOf(2), holder.toInteger(2.9));
        assertEquals(Integer.valueOf(3), holder.toInteger(3.7f));
        assertEquals(Integer.valueOf(12), holder.toInteger("12"));
        // A decimal string does not parse as an integer; it yields null and writes one ErrorLogger
        // entry.
        assertNull(holder.toInteger("12.5"));
        // An arbitrary object yields null without a log entry, so toInteger does not parse its
        // text, and null input is not logged either.
        assertNull(holder.toInteger(new Object()));
        assertNull(holder.toInteger(null));

        Object threeAndAHalf = new Object() {
            @Override
            public String toString() {
                return "3.5";
            }
        };
        assertEquals(Float.valueOf(1.5f), holder.toFloat(1.5f));
        assertEquals(Float.valueOf(4f), holder.toFloat(4));
        // toFloat, unlike toInteger, falls back to the object's text, so "3.5" parses to 3.5f.
        assertEquals(Float.valueOf(3.5f), holder.toFloat(threeAndAHalf));
        assertNull(holder.toFloat("abc"));

        Object broken = new Object() {
            @Override
            public String toString() {
                throw new IllegalStateException("no text");
            }
        };
        assertNull(holder.toText(null));
        assertEquals("abc", holder.toText("abc"));
        assertEquals("5", holder.toText(5));
        // A toString that throws is caught and yields null, adding the third logged error.
        assertNull(holder.toText(broken));
        // "12.5", "abc" and the broken toString were logged.
        assertEquals(3, ShadowLog.getLogsForTag("ErrorLogger").size());
    }

    @Test
    public void singleSegmentIndexAnswersConstants() {
        SegmentUri uri = new SegmentUri("seg.mp4");
        AdapterHolder index = new AdapterHolder(uri, 0);
        // A single-segment index answers fixed values whatever the arguments: offset 0, scale 1,
        // one repeat, Long.MIN_VALUE + 1 as the minimum and no skip.
        assertEquals(0, index.getStartOffset(9, 9));
        assertEquals(1, index.getScaleFactor(9));
        assertEquals(1, index.getRepeatCount(9, 9));
        assertEquals(Long.MIN_VALUE + 1, index.getMinValue(9, 9));
        assertEquals(0, index.getSkipAmount(9, 9));
        assertEquals(0, index.getTimeUs(4));
        // The position passes through unchanged: 500 stays 500.
        assertEquals(500, index.clampPosition(4, 500));
        assertEquals(0, index.getFirstIndex());
        assertTrue(index.isReady());
        // Every segment number maps to the same SegmentUri.
        assertSame(uri, index.getSegmentUri(3));
    }

    @Test
    public void runBuildsOverlaysOnceInALabelledTransaction() {
        TraceRunner persistence = new TraceRunner();
        com.google.firebase.firestore.model.DocumentKey key = com.google.firebase.firestore.model.DocumentKey.fromPathString("c/d");
        PatchChange older = new PatchChange(key, new HashMap<>());
        PatchChange newer = new PatchChange(key, new HashMap<>());
        // The entry with id 5 is added before the one with id 2.
        persistence.pendingChanges.add(new OverlayEntry(5, newer));
        persistence.pendingChanges.add(new OverlayEntry(2, older));
        AdapterHolder holder = new AdapterHolder(persistence, 0);
        holder.run();
        // The change from entry 5 wins even though entry 2 came later, so the larger id decides,
        // not list order.
        assertSame(newer, persistence.overlays.get(key).change);
        assertEquals(1, persistence.transactionCount);
        assertFalse(persistence.overlayBuildPending);
        persistence.overlays.overlays.clear();
        // A second run builds nothing: the cleared overlays stay empty, so the build happens only
        // once.
        holder.run();
        assertTrue(persistence.overlays.overlays.isEmpty());
    }

    @Test
    public void fetchSnapshotCommitsAndLooksUpTheEntry() {
        SnapshotStore store = new SnapshotStore();
        SnapshotEntry entry = new SnapshotEntry("k", "v");
        store.put(entry);
        Session session = new Session();
        session.store = store;
        session.entry = new EntryKey("k");
        // fetchSnapshot marks the session active and looks the entry up by its key.
        assertSame(entry, new AdapterHolder(session, 0).fetchSnapshot().entry);
        assertTrue(session.active);

        Session missing = new Session();
        missing.store = store;
        missing.entry = new EntryKey("other");
        // A key with no stored entry gives null, but the session is marked active all the same.
        assertNull(new AdapterHolder(missing, 0).fetchSnapshot());
        assertTrue(missing.active);
    }
}

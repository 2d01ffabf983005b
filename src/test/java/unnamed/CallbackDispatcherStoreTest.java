/*
 * Robolectric tests for the local-store steps of CallbackDispatcher: LRU garbage collection (kind
 * 11), batch acknowledgement (kind 12) and bundle lookups (kinds 13 and 14), all run against one
 * LocalCache. Collection tests write rows straight into an in-memory SQLite database with target
 * and orphan, then run collect with a threshold and count what is left. Acknowledgement tests go
 * through ack, which wires the store to its own mutation queue, remote cache and reference tracker
 * before building the result. After each test, reset restores the diagnostics level and closes the
 * database.
 */
package unnamed;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.bundle.BundleMetadata;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.protobuf.ByteString;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.ByteBuffer;
import java.util.*;

/** The local-store steps of CallbackDispatcher.get: LRU collection (11), batch ack (12), bundles (13, 14). */
@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherStoreTest {
    private final LocalCache store = new LocalCache(new Persistence(), null);
    private final SqlitePersistence persistence = new SqlitePersistence(SQLiteDatabase.create(null), (RemoteDocumentCache) store.remoteDocuments);
    private final LruReferenceDelegate delegate = new LruReferenceDelegate(persistence);

    @After
    public void reset() {
        // Tests lower the level to 1 to see the collector's log lines; resetting it keeps that
        // from reaching later tests.
        Diagnostics.level = 2;
        persistence.db.close();
    }

    private static SnapshotVersion version(long seconds) {
        return new SnapshotVersion(new Timestamp(seconds, 0));
    }

    private void target(int id, long sequence) {
        // The blob holds the target id as an int followed by the sequence as a long, 4 + 8 = 12
        // bytes.
        persistence.execute("INSERT INTO targets VALUES (?, ?, ?)", id, sequence, ByteBuffer.allocate(12).putInt(id).putLong(sequence).array());
        // The raw insert does not update the cache's count, so it is raised here to match the
        // rows; after one target goes, target_globals shows 3 − 1 = 2.
        persistence.targetCache.targetCount++;
    }

    private void orphan(String path, long sequence) {
        // Each orphan is a target_documents row with target id 0 plus a remote document at version
        // 1, so removing it shows up in both places.
        persistence.execute("INSERT INTO target_documents VALUES (0, ?, ?)", PathEncoder.encode(DocumentKey.fromPathString(path).path), sequence);
        persistence.remoteDocuments.add(new MutableDocument(DocumentKey.fromPathString(path), version(1), "v"), version(1));
    }

    private long count(String sql) {
        try (Cursor c = persistence.db.rawQuery(sql, null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    private Object collect(long threshold) {
        // The threshold is the cache size below which collection is skipped; -1 turns it off
        // entirely.
        return new CallbackDispatcher(11, store, new CollectorConfig(delegate, new LruParams(threshold))).get();
    }

    @Test
    public void collectsTargetsAndOrphansUpToTheTenPercentBound() {
        SparseArray live = new SparseArray();
        // Target 2 is in targetDataById, so it survives even though its sequence 5 is the lowest.
        live.put(2, "live");
        store.targetDataById = live;
        target(1, 10);
        target(2, 5);
        target(3, 90);
        for (int i = 0; i < 27; i++) {
            // Integer division pairs the documents: d00 and d01 get 15, d02 and d03 get 16, up to
            // d26 at 28.
            orphan(String.format("rooms/d%02d", i), 15 + i / 2);
        }
        // d00 is pinned, so of the two orphans at 15 only d01 is removed.
        delegate.pins.add(DocumentKey.fromPathString("rooms/d00"));
        Diagnostics.level = 1;
        // 3 targets + 27 orphans give 3 numbers (5, 10, 15): what is at or below 15 goes unless live or pinned.
        assertTrue(collect(0) instanceof CollectionResults);
        // Of targets 1 (sequence 10) and 2 (sequence 5), only target 1 goes, leaving targets 2 and
        // 3.
        assertEquals(2, count("SELECT COUNT(*) FROM targets"));
        assertEquals(0, count("SELECT COUNT(*) FROM targets WHERE target_id = 1"));
        assertEquals(2, count("SELECT target_count FROM target_globals"));
        assertEquals(26, count("SELECT COUNT(*) FROM target_documents"));
        assertTrue(persistence.remoteDocuments.documents.containsKey(DocumentKey.fromPathString("rooms/d00")));
        assertFalse(persistence.remoteDocuments.documents.containsKey(DocumentKey.fromPathString("rooms/d01")));
        String summary = ShadowLog.getLogsForTag("LruGarbageCollector").get(0).msg;
        assertTrue(summary, summary.contains("Determined least recently used 3 sequence numbers"));
        assertTrue(summary, summary.contains("Removed 1 targets") && summary.contains("Removed 1 documents"));
    }

    @Test
    public void removesOrphansPageByPage() {
        store.targetDataById = new SparseArray();
        for (int i = 0; i < 150; i++) {
            // All 150 share sequence 7, so every one falls under the bound, and removal must get
            // through all of them.
            orphan(String.format("rooms/d%03d", i), 7);
        }
        // The single document at 8 lies above the bound and is the only one left.
        orphan("rooms/newer", 8);
        collect(1);
        assertEquals(1, count("SELECT COUNT(*) FROM target_documents"));
        assertEquals(Collections.singleton(DocumentKey.fromPathString("rooms/newer")), persistence.remoteDocuments.documents.keySet());
    }

    @Test
    public void collectedDocumentsLeaveTheLocalStoresView() {
        store.targetDataById = new SparseArray();
        for (int i = 0; i < 10; i++) {
            orphan("rooms/d" + i, 1);
        }
        DocumentKey key = DocumentKey.fromPathString("rooms/d0");
        HashSet<DocumentKey> keys = new HashSet<>(Collections.singleton(key));
        LocalDocumentsView view = (LocalDocumentsView) store.localDocuments;
        assertTrue(view.getDocuments(keys).get(key).isValidDocument());
        // With all ten at sequence 1, the bound is 1 and d0 is removed, so the local view no
        // longer returns a valid document for it.
        collect(0);
        assertFalse(view.getDocuments(keys).get(key).isValidDocument());
    }

    @Test
    public void skipsWhenDisabledOrBelowThreshold() {
        store.targetDataById = new SparseArray();
        target(1, 10);
        for (int i = 0; i < 20; i++) {
            orphan("rooms/d" + i, 1);
        }
        Diagnostics.level = 1;
        // -1 logs "disabled" and Long.MAX_VALUE logs the cache-size message; both still return
        // CollectionResults and remove nothing.
        assertTrue(collect(-1) instanceof CollectionResults);
        assertTrue(collect(Long.MAX_VALUE) instanceof CollectionResults);
        assertEquals(1, count("SELECT COUNT(*) FROM targets"));
        assertEquals(20, count("SELECT COUNT(*) FROM target_documents"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("LruGarbageCollector");
        assertEquals("Garbage collection skipped; disabled", logs.get(0).msg);
        assertTrue(logs.get(1).msg, logs.get(1).msg.matches("Garbage collection skipped; Cache size \\d+ is lower than threshold 9223372036854775807"));
    }

    private final DocumentKey k1 = DocumentKey.fromPathString("rooms/a");
    private final DocumentKey k2 = DocumentKey.fromPathString("rooms/b");
    private final MutationQueue queue = new MutationQueue();
    private final RemoteDocumentCache remote = new RemoteDocumentCache();
    private final ReferenceTracker references = new ReferenceTracker();
    /**
     * Batch 1 writes both keys; ack adds batch 2, which writes k1 again, so k1 keeps a pending
     * write after batch 1 is acknowledged.
     */
    private final MutationBatch batch1 = new MutationBatch(1, Arrays.asList(new Mutation(k1, "v1"), new Mutation(k2, "v2")));

    private MutationBatchResult ack(ArrayList results, SortedKeyMap versions) {
        store.mutationQueue = queue;
        store.remoteDocuments = remote;
        store.referenceTracker = references;
        store.localDocuments = new LocalDocumentsView(remote, queue);
        queue.batches.add(batch1);
        queue.batches.add(new MutationBatch(2, Collections.singletonList(new Mutation(k1, "v3"))));
        references.batchReferences.put(1, new HashSet<>(Arrays.asList(k1, k2)));
        // Against the commit version 7, k1 at version 5 is older and k2 at version 8 is newer.
        remote.add(new MutableDocument(k1, version(5), "old"), version(5));
        remote.add(new MutableDocument(k2, version(8), "newer"), version(8));
        return new MutationBatchResult(batch1, results, ByteString.copyFromUtf8("token"), versions, version(7));
    }

    private static SortedKeyMap versions(Object... pairs) {
        SortedKeyMap map = new SortedKeyMap();
        // Arguments alternate key and version, so pairs must have an even length.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void acknowledgedBatchUpdatesOlderDocumentsAndReturnsTheLocalView() {
        // Results line up with batch 1's mutations in order: the first (k1) carries a transform
        // result and the second (k2) carries none.
        ArrayList results = new ArrayList(Arrays.asList(new MutationResult(version(7), Collections.singletonList("serverTime")), new MutationResult(version(7), Collections.emptyList())));
        MutationBatchResult result = ack(results, versions(k1, version(7), k2, version(7)));
        HashMap docs = (HashMap) new CallbackDispatcher(12, store, result).get();
        // k1 was older than the ack: it takes v1 at version 7; k2 (version 8) stays as it was.
        assertEquals("v1", remote.documents.get(k1).value);
        assertEquals(version(7), remote.documents.get(k1).version);
        assertEquals("newer", remote.documents.get(k2).value);
        // The acknowledgement stores the stream token, takes batch 1 off the queue and drops its
        // references.
        assertEquals(ByteString.copyFromUtf8("token"), queue.lastStreamToken);
        assertEquals(1, queue.batches.size());
        assertFalse(references.batchReferences.containsKey(1));
        // k1 had a transform result, so its overlay is recalculated from batch 2 still pending.
        assertEquals("v3", ((MutableDocument) docs.get(k1)).value);
        assertEquals("newer", ((MutableDocument) docs.get(k2)).value);
    }

    @Test
    public void acknowledgementChecksVersionsAndResultCount() {
        MutationResult r = new MutationResult(version(7), Collections.emptyList());
        // The versions map lacks k2, which fails the check that every written document has a
        // version.
        AssertionError missing = assertThrows(AssertionError.class, () -> new CallbackDispatcher(12, store, ack(new ArrayList(Arrays.asList(r, r)), versions(k1, version(7)))).get());
        assertTrue(missing.getMessage().contains("docVersions should contain every doc in the write."));
        // ack adds both batches again, so the queue is cleared first to keep it from holding
        // duplicates.
        queue.batches.clear();
        ArrayList one = new ArrayList(Collections.singletonList(r));
        // One result for batch 1's two mutations fails the length check.
        AssertionError mismatch = assertThrows(AssertionError.class, () -> new CallbackDispatcher(12, store, ack(one, versions(k1, version(7), k2, version(7)))).get());
        assertTrue(mismatch.getMessage().contains("Mismatch between mutations length (2) and results length (1)"));
    }

    @Test
    public void bundleChecksAndNamedQueries() {
        BundleCache bundles = new BundleCache();
        store.bundleCache = bundles;
        // With no stored bundle the check is false.
        assertEquals(false, new CallbackDispatcher(13, store, new BundleMetadata("b", version(10))).get());
        bundles.bundles.put("b", new BundleMetadata("b", version(10)));
        assertEquals(true, new CallbackDispatcher(13, store, new BundleMetadata("b", version(10))).get());
        // A stored bundle at version 10 answers true for a requested version of 10 or 9 and false
        // for 11.
        assertEquals(true, new CallbackDispatcher(13, store, new BundleMetadata("b", version(9))).get());
        assertEquals(false, new CallbackDispatcher(13, store, new BundleMetadata("b", version(11))).get());
        // A different bundle name is never matched.
        assertEquals(false, new CallbackDispatcher(13, store, new BundleMetadata("other", version(1))).get());
        bundles.namedQueries.put("top", "saved");
        assertEquals("saved", new CallbackDispatcher(14, store, "top").get());
        // Kind 14 looks up a named query by name and gives null when there is none.
        assertNull(new CallbackDispatcher(14, store, "missing").get());
    }
}

/*
 * Tests three more roles of MultiRoleWrapper. The first turns view changes into events for
 * registrations, with each child's predecessor taken from the cache's order. The second merges
 * pointer hit paths into a tree and dispatches in two passes. The third runs an HTTP statement
 * against a file, a local server and a cancelled job. Fields build a query on a SortIndex, a cache
 * with children a and b, and three changes: two of type 2 for a and b, and one of type 1 for c.
 * Targets share the log list, so delivery order can be checked across nodes.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.firebase.database.core.EventRegistration;
import com.google.firebase.database.core.view.QueryParams;
import com.google.firebase.database.core.view.QuerySpec;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.Node;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.Channels;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** MultiRoleWrapper's event generation (kind 6), pointer tree (kind 17) and HTTP statement (kind 18). */
@RunWith(RobolectricTestRunner.class)
public class MultiRoleWrapperTreeTest {
    /**
     * TemporaryFolder gives each test fresh files and deletes them after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * A separately built SortIndex counts as a different index, which one test uses to cause a
     * mismatch.
     */
    private final SortIndex index = new SortIndex();
    private final QuerySpec query = new QuerySpec(null, new QueryParams(index), true);
    private final NodeKey a = new NodeKey("a"), b = new NodeKey("b");
    private final Node nodeA = new Node(2L), nodeB = new Node(1L);
    /**
     * The children's keys are in the order a, b. The index-order test shows that the query's index
     * places b before a.
     */
    private final Node cache = Node.EMPTY.updateImmediateChild(a, nodeA).updateImmediateChild(b, nodeB);
    private final ViewChange addA = new ViewChange(2, IndexedNode.from(nodeA), a, null, null);
    private final ViewChange addB = new ViewChange(2, IndexedNode.from(nodeB), b, null, null);
    /**
     * The change for c is of type 1, and c is not in the cache.
     */
    private final ViewChange removeC = new ViewChange(1, IndexedNode.from(new Node(3L)), new NodeKey("c"), null, null);

    /** Takes one event type; its events name the registration, the child and its predecessor. */
    private EventRegistration registration(String name, int type) {
        return registration(name, type, query);
    }

    private EventRegistration registration(String name, int type, QuerySpec expected) {
        return new EventRegistration() {
            // A registration accepts only the one event type it was built with.
            @Override
            public boolean g(int eventType) {
                return eventType == type;
            }

            @Override
            public Object b(ViewChange change, QuerySpec q) {
                // Type-1 changes come back as they are. Other events become a string, flagged when
                // the query passed differs from the expected one.
                return change.eventType == 1 ? change : name + " " + change.childKey + "<" + change.prevName + (q == expected ? "" : " wrong query");
            }
        };
    }

    private List<Object> generate(int type, IndexedNode eventCache) {
        ArrayList<Object> events = new ArrayList<>();
        // The registration named other accepts only type 1, so for type 2 events come from r1 and
        // r2 in list order.
        new MultiRoleWrapper(query).generateEventsForType(events, type, new ArrayList<>(Arrays.asList(addA, removeC, addB)),
            Arrays.asList(registration("r1", 2), registration("other", 1), registration("r2", 2)), eventCache);
        return events;
    }

    // The changes of one type, in the query's order, for each accepting registration, with the
    // predecessor from the node's key order.
    @Test
    public void generateEventsForTypeOrdersAndResolvesPredecessors() {
        // Changes come in the query's order, b then a, with each change yielding one event per
        // accepting registration. Predecessors follow the key order of IndexedNode.from: b follows
        // a, and a has none.
        assertEquals(Arrays.asList("r1 b<a", "r2 b<a", "r1 a<null", "r2 a<null"), generate(2, IndexedNode.from(cache)));
    }

    @Test
    public void generateEventsForTypeUsesIndexOrderPassesRemovalsAndStopsOnForeignIndex() {
        // A cache sorted by the query's own index: the predecessor comes from that order.
        assertEquals(Arrays.asList("r1 b<null", "r2 b<null", "r1 a<b", "r2 a<b"), generate(2, new IndexedNode(cache, index, null)));
        // Type 1 passes through unchanged.
        assertEquals(Collections.singletonList(removeC), generate(1, IndexedNode.from(cache)));
        // A cache under another index: reported, nothing generated.
        assertEquals(Collections.emptyList(), generate(2, new IndexedNode(cache, new SortIndex(), null)));
        assertEquals("Index not available in IndexedNode!", ShadowLog.getLogsForTag("Assertions").get(0).msg);
    }

    // A query on the default index gets the changes of a full update in key order, with predecessors.
    @Test
    public void generateEventsForTypeOnTheDefaultIndex() {
        Node oldNode = Node.EMPTY.updateImmediateChild(a, nodeA);
        // Children m and z are added, so in key order the new node holds a, m, z.
        Node newNode = oldNode.updateImmediateChild(new NodeKey("z"), nodeB).updateImmediateChild(new NodeKey("m"), new Node(3L));
        IndexedNode newSnap = IndexedNode.from(newNode);
        ChangeCollector changes = new ChangeCollector();
        // The changes of the full update are computed under the default index.
        new MultiAdapter(DefaultIndex.instance, 0).updateFullNode(IndexedNode.from(oldNode), newSnap, changes);
        QuerySpec onDefault = new QuerySpec(null, new QueryParams(DefaultIndex.instance), true);
        ArrayList<Object> events = new ArrayList<>();
        new MultiRoleWrapper(onDefault).generateEventsForType(events, 2, changes.changes, Collections.singletonList(registration("r", 2, onDefault)), newSnap);
        // Each added child takes the key before it as predecessor: m after a and z after m.
        assertEquals(Arrays.asList("r m<a", "r z<m"), events);
    }

    /** A pointer target recording each delivery as name, pass and pointer changes. */
    static final class Target implements Key {
        final String name;
        final List<String> log;

        Target(String name, List<String> log) {
            this.name = name;
            this.log = log;
        }

        @Override
        public void onPointerEvent(java.util.Map<PointerId, Boolean> changes, int pass) {
            // Each delivery adds an entry of name, pass number and changed pointer ids, for
            // example A0[PointerId(id=1)].
            log.add(name + pass + changes.keySet());
        }
    }

    private final List<String> log = new ArrayList<>();
    private final Target keyA = new Target("A", log), keyB = new Target("B", log), keyC = new Target("C", log), keyD = new Target("D", log);

    private static StateNode child(StateSet parent, int i) {
        return (StateNode) parent.children.items[i];
    }

    /**
     * Pointer 1 hits A then B, and pointer 2 hits A, C, D and then A again.
     */
    private MultiRoleWrapper tree() {
        MultiRoleWrapper w = new MultiRoleWrapper(new InputRoot());
        w.addHitPath(1, Arrays.asList(keyA, keyB));
        w.addHitPath(2, Arrays.asList(keyA, keyC, keyD));
        w.addHitPath(2, Collections.singletonList(keyA));
        return w;
    }

    // Hit paths merge into existing nodes and grow new chains after the first miss.
    @Test
    public void addHitPathMergesHitPaths() {
        StateSet root = (StateSet) tree().secondary;
        assertEquals(1, root.children.size);
        StateNode nodeA = child(root, 0);
        assertSame(keyA, nodeA.key);
        assertTrue(nodeA.touched);
        // Pointer 2 reaches A twice yet is listed once, after pointer 1.
        assertEquals(Arrays.asList(new PointerId(1), new PointerId(2)), nodeA.pointerIds);
        assertEquals(2, nodeA.children.size);
        assertSame(keyB, child(nodeA, 0).key);
        assertFalse(child(nodeA, 0).touched);
        StateNode nodeC = child(nodeA, 1);
        // C holds only pointer 2, and D grows beneath it.
        assertEquals(Collections.singletonList(new PointerId(2)), nodeC.pointerIds);
        assertSame(keyD, child(nodeC, 0).key);
    }

    private static InputEvent event(long pointer, boolean down) {
        LinkedHashMap<PointerId, Boolean> changes = new LinkedHashMap<>();
        changes.put(new PointerId(pointer), down);
        return new InputEvent(changes);
    }

    // An event reaches the nodes its pointer hit, parents first then children first; a
    // released pointer leaves the tree.
    @Test
    public void dispatchChangesDispatchesBothPassesAndCleansUp() {
        MultiRoleWrapper w = tree();
        assertTrue(w.dispatchChanges(event(1, true), true));
        // Pass 0 runs from parent to child (A, B). Pass 1 runs from child to parent (B, A).
        assertEquals(Arrays.asList("A0[PointerId(id=1)]", "B0[PointerId(id=1)]", "B1[PointerId(id=1)]", "A1[PointerId(id=1)]"), log);

        log.clear();
        // Pointer 9 hit nothing, so nothing is delivered and the call returns false.
        assertFalse(w.dispatchChanges(event(9, true), true));
        assertTrue(log.isEmpty());

        // After pointer 1 is released, the B branch is gone and A keeps pointer 2 with child C.
        assertTrue(w.dispatchChanges(event(1, false), true));
        StateNode nodeA = child((StateSet) w.secondary, 0);
        assertEquals(Collections.singletonList(new PointerId(2)), nodeA.pointerIds);
        assertEquals(1, nodeA.children.size);
        assertSame(keyC, child(nodeA, 0).key);
    }

    /**
     * The request reads from a temporary file through its file URI. Its execution context is a new
     * Job with no parent.
     */
    private MultiRoleWrapper statement(String body) throws IOException {
        File file = tmp.newFile();
        Files.write(file.toPath(), body.getBytes());
        RequestBuilder request = new RequestBuilder();
        request.url = file.toURI().toString();
        request.executionContext = JobKt.Job(null);
        return new MultiRoleWrapper(request, new HttpClientCore());
    }

    // A copy of the request runs; the body comes back read into memory, the original's job done.
    @Test
    public void executeReturnsSavedResponse() throws Exception {
        MultiRoleWrapper w = statement("hello");
        RequestBuilder request = (RequestBuilder) w.primary;
        assertEquals("HttpStatement[" + request.url + "]", w.toString());
        // runBlocking supplies the continuation for execute, which suspends.
        ClientResponse response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> w.execute(cont));
        assertEquals("hello", new String(Channels.newInputStream(response.content()).readAllBytes()));
        Job job = response.getCoroutineContext().get(Job.Key);
        // The job in the response's context has completed, since the body is already held in
        // memory.
        assertTrue(job.isCompleted());
    }

    @Test
    public void executeGivesAnErrorStatusWithItsBody() throws Exception {
        // Port 0 takes a free port. The handler always answers 404 with the 7-byte body "missing".
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, 7);
            exchange.getResponseBody().write("missing".getBytes());
            exchange.close();
        });
        server.start();
        try {
            MultiRoleWrapper w = statement("");
            ((RequestBuilder) w.primary).url = "http://127.0.0.1:" + server.getAddress().getPort() + "/none";
            ClientResponse response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> w.execute(cont));
            assertEquals(404, response.status);
            assertEquals("missing", new String(Channels.newInputStream(response.content()).readAllBytes()));
        } finally {
            // The server is stopped even if an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void executeRethrowsTheCauseOfACancellation() throws Exception {
        MultiRoleWrapper w = statement("x");
        CancellationException stop = new CancellationException("stop");
        // The cancellation carries an IOException as its cause.
        stop.initCause(new IOException("network down"));
        IOException e = assertThrows(IOException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> {
            // The surrounding job is cancelled before execute starts, and execute throws the cause
            // rather than the CancellationException.
            JobKt.getJob(scope.getCoroutineContext()).cancel(stop);
            return w.execute(cont);
        }));
        assertEquals("network down", e.getMessage());
    }
}

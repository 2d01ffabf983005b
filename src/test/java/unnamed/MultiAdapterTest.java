/*
 * Plain JVM tests for the remaining MultiAdapter jobs, each reached through a different
 * constructor: reflective object creation, folding database writes under a base path, an indexed
 * child filter that reports changes to a ChangeCollector, merging HLS track groups once every
 * stream wrapper is prepared, a load state that only moves forward, protobuf group writing, a
 * sorted set of attached tree nodes, and running work items. The helpers build nodes from
 * key/value strings and wrap them in snapshots that share one INDEX, because the filter checks
 * that every snapshot it gets uses its own index. The changes helper flattens recorded changes
 * into one string so a whole sequence can be checked in a single assertion.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.Node;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** MultiAdapter's jobs that need no Android runtime. */
public class MultiAdapterTest {
    /**
     * Has a public no-arg constructor that does nothing, so the constructor path has a case that
     * succeeds.
     */
    public static class Plain {
        public Plain() {
        }
    }

    /**
     * Its constructor always throws, so a successful creation shows the constructor was skipped,
     * and a failure shows how the thrown cause is wrapped.
     */
    public static class NoDefault {
        public NoDefault() {
            throw new IllegalStateException("constructor ran");
        }
    }

    /**
     * Has a public constructor, but reflection cannot instantiate an abstract class, so invoking
     * it raises InstantiationException.
     */
    public abstract static class Abstract {
        public Abstract() {
        }
    }

    /**
     * The constructor is private, so a reflective call without access override fails with
     * IllegalAccessException.
     */
    public static class Hidden {
        private Hidden() {
        }
    }

    private static NodeKey k(String name) {
        return new NodeKey(name);
    }

    /** A children node from key/value pairs. */
    private static Node node(String... kv) {
        // Adds each key/value pair onto an empty node in turn. kv must hold an even count, because
        // an odd count makes kv[i + 1] read past the end of the array.
        Node n = Node.EMPTY;
        for (int i = 0; i < kv.length; i += 2) n = n.updateImmediateChild(k(kv[i]), new Node(kv[i + 1]));
        return n;
    }

    /**
     * One shared index instance; the filter and every snap use it, so the filter's index-match
     * checks pass.
     */
    private static final IndexKey INDEX = new IndexKey() {
    };

    /**
     * Wraps a node with the shared INDEX.
     */
    private static IndexedNode snap(Node n) {
        return new IndexedNode(n, INDEX, null);
    }

    private static String changes(ChangeCollector c) {
        StringBuilder sb = new StringBuilder();
        for (ViewChange v : c.changes) {
            // Writes the event type, then the key, '=', the new node, and '<' with the old node
            // when there is one. In these tests 2 marks an added child, 4 a changed one and 1 a
            // removed one, so "4a=9<1" means a went from 1 to 9.
            sb.append(v.eventType).append(v.childKey).append('=').append(v.indexedNode.getNode());
            if (v.oldIndexedNode != null) sb.append('<').append(v.oldIndexedNode.getNode());
            sb.append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void classKindAllocatesWithoutRunningAConstructor() {
        // NoDefault's constructor throws, so getting an instance back proves the object was
        // allocated without running any constructor.
        Object made = new MultiAdapter(NoDefault.class, 3).construct();
        assertTrue(made instanceof NoDefault);
        try {
            // An interface cannot be allocated; the failure is a RuntimeException whose message
            // names the type and whose cause is the InstantiationException.
            new MultiAdapter(Runnable.class, 3).construct();
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().startsWith("Unable to create instance of interface java.lang.Runnable."));
            assertTrue(e.getCause() instanceof InstantiationException);
        }
    }

    @Test
    public void constructorKindInvokesTheConstructorAndNamesItOnFailure() throws Exception {
        assertTrue(new MultiAdapter(Plain.class.getConstructor(), 5).construct() instanceof Plain);
        try {
            new MultiAdapter(NoDefault.class.getConstructor(), 5).construct();
            fail();
        } catch (RuntimeException e) {
            // The message shows the constructor's class and empty parameter list, and the cause is
            // the exception the constructor itself threw.
            assertEquals("Failed to invoke constructor 'unnamed.MultiAdapterTest$NoDefault()' with no args", e.getMessage());
            assertEquals("constructor ran", e.getCause().getMessage());
        }
        try {
            new MultiAdapter(Abstract.class.getConstructor(), 5).construct();
            fail();
        } catch (RuntimeException e) {
            assertEquals("Failed to invoke constructor 'unnamed.MultiAdapterTest$Abstract()' with no args", e.getMessage());
            // For an abstract class the same message is used, but the cause is
            // InstantiationException.
            assertTrue(e.getCause() instanceof InstantiationException);
        }
        try {
            new MultiAdapter(Hidden.class.getDeclaredConstructor(), 5).construct();
            fail();
        } catch (RuntimeException e) {
            // An access failure gets its own message prefix and keeps the IllegalAccessException
            // as its cause.
            assertTrue(e.getMessage().startsWith("Unexpected IllegalAccessException"));
            assertTrue(e.getCause() instanceof IllegalAccessException);
        }
    }

    @Test
    public void foldStepWritesTheNodeUnderTheBasePath() {
        // Every path given to the fold step is placed under "users", so "a/b" is written at
        // "users/a/b".
        MultiAdapter adapter = new MultiAdapter(new Path("users"), 0);
        Node leaf = new Node("x");
        WriteSet first = (WriteSet) adapter.onNodeValue(new Path("a/b"), leaf, new WriteSet());
        // AdapterHolder's name for the same step reaches the same override.
        WriteSet second = (WriteSet) ((PathVisitor) adapter).visitNode(new Path("c"), leaf, first);
        // Writes keep the order they were made in, so keySet lists "users/a/b" before "users/c".
        assertEquals(Arrays.asList(new Path("users/a/b"), new Path("users/c")), new ArrayList<>(second.writes.keySet()));
        assertSame(leaf, second.writes.get(new Path("users/c")));
        // The first result still holds one write, so the step returns a new WriteSet instead of
        // changing the one passed in.
        assertEquals(1, first.writes.size());
    }

    @Test
    public void updateChildTracksAddRemoveAndChange() {
        MultiAdapter filter = new MultiAdapter(INDEX, 0);
        ChildSource source = new ChildSource() {
        };
        Path whole = new Path("");
        ChangeCollector c = new ChangeCollector();
        IndexedNode start = snap(node("a", "1"));

        IndexedNode added = filter.updateChild(start, k("b"), new Node("2"), whole, source, c);
        IndexedNode changed = filter.updateChild(added, k("a"), new Node("9"), whole, source, c);
        IndexedNode removed = filter.updateChild(changed, k("b"), Node.EMPTY, whole, source, c);
        // Adding b records 2b=2, changing a records 4a=9<1 with its old value, and removing b
        // records 1b=2 with the value it had.
        assertEquals("2b=2 4a=9<1 1b=2", changes(c));
        assertEquals(node("a", "1", "b", "2"), added.getNode());
        assertEquals(node("a", "9"), removed.getNode());
        // The returned snapshot keeps the filter's own index.
        assertSame(INDEX, removed.getIndex());

        // Same child again, and a remove on a leaf: snap comes back as it was, nothing tracked.
        assertSame(removed, filter.updateChild(removed, k("a"), new Node("9"), whole, source, c));
        IndexedNode leaf = snap(new Node("v"));
        // A leaf has no children, so removing child z returns the leaf unchanged.
        assertSame(leaf, filter.updateChild(leaf, k("z"), Node.EMPTY, whole, source, new ChangeCollector()));
        assertEquals(3, c.changes.size());
        // Without a collector the update still applies.
        assertEquals(node("a", "1", "b", "2"), filter.updateChild(start, k("b"), new Node("2"), whole, source, null).getNode());
    }

    @Test
    public void updateChildAndFullNodeRequireTheFiltersIndex() {
        MultiAdapter filter = new MultiAdapter(INDEX, 0);
        // from() wraps the node with an index other than INDEX, so both filter calls below reject
        // it with an AssertionError.
        IndexedNode other = IndexedNode.from(node("a", "1"));
        try {
            filter.updateChild(other, k("a"), Node.EMPTY, new Path(""), new ChildSource() {
            }, null);
            fail();
        } catch (AssertionError expected) {
            assertTrue(expected.getMessage().contains("The index must match the filter"));
        }
        try {
            filter.updateFullNode(snap(Node.EMPTY), other, null);
            fail();
        } catch (AssertionError expected) {
            assertTrue(expected.getMessage().contains("doesn't have filter's index"));
        }
    }

    @Test
    public void updateFullNodeDiffsOldAndNewChildren() {
        MultiAdapter filter = new MultiAdapter(INDEX, 0);
        ChangeCollector c = new ChangeCollector();
        IndexedNode newSnap = snap(node("b", "3", "c", "4"));
        // The new snapshot comes back as the same instance; the filter only reports the difference
        // against the old one.
        assertSame(newSnap, filter.updateFullNode(snap(node("a", "1", "b", "2")), newSnap, c));
        // a exists only in the old snapshot, so it is a removal. b changed from 2 to 3, so it is a
        // change, and c is new, so it is an addition.
        assertEquals("1a=1 4b=3<2 2c=4", changes(c));

        // A leaf has no children to add: only the removals are tracked.
        ChangeCollector leaf = new ChangeCollector();
        // The old snapshot's child a is reported removed, and nothing is added for the leaf.
        filter.updateFullNode(snap(node("a", "1")), snap(new Node("v")), leaf);
        assertEquals("1a=1", changes(leaf));
        assertSame(newSnap, filter.updateFullNode(snap(Node.EMPTY), newSnap, null));
    }

    @Test
    public void priorityAndIndexAnswers() {
        MultiAdapter filter = new MultiAdapter(INDEX, 0);
        IndexedNode empty = snap(Node.EMPTY);
        // An empty node gets no priority, and the same snapshot is returned.
        assertSame(empty, filter.updatePriority(empty, new Node(5)));
        IndexedNode withPriority = filter.updatePriority(snap(node("a", "1")), new Node(5));
        assertEquals(node("a", "1").updatePriority(new Node(5)), withPriority.getNode());
        // Setting the priority gives a node that no longer equals the bare children node, while
        // the index stays INDEX.
        assertNotEquals(node("a", "1"), withPriority.getNode());
        assertSame(INDEX, withPriority.getIndex());
        // This filter drops no nodes and is its own indexed filter.
        assertFalse(filter.filtersNodes());
        assertSame(filter, filter.getIndexedFilter());
        assertSame(INDEX, filter.getIndex());
    }

    /**
     * Implements both callback interfaces; Java overloads pick the HlsPeriod or ExoHlsPeriod
     * methods by argument type, so the log shows which period called.
     */
    static class Calls implements HlsPeriodCallback, ExoHlsPeriodCallback {
        final List<String> log = new ArrayList<>();

        public void onPrepared(HlsPeriod p) {
            log.add("prepared");
        }

        public void onContinueLoadingRequested(HlsPeriod p) {
            log.add("continue");
        }

        public void onPrepared(ExoHlsPeriod p) {
            log.add("exo prepared");
        }

        public void onContinueLoadingRequested(ExoHlsPeriod p) {
            log.add("exo continue");
        }
    }

    @Test
    public void lastPrepareMergesAllWrappersTrackGroupsInOrder() {
        Calls calls = new Calls();
        HlsStreamWrapper w1 = new HlsStreamWrapper();
        HlsStreamWrapper w2 = new HlsStreamWrapper();
        HlsPeriod period = new HlsPeriod(calls, w1, w2);
        // Each onPrepared counts down one of the period's two wrappers. Only the call that
        // completes the count reports "prepared" and merges the track groups.
        MultiAdapter adapter = new MultiAdapter(period, 25);
        TrackGroupInfo a = new TrackGroupInfo(), b = new TrackGroupInfo(), c = new TrackGroupInfo();
        w1.setTrackGroups(new TrackGroupList(a, b));
        adapter.onPrepared();
        assertEquals(Collections.emptyList(), calls.log);
        w2.setTrackGroups(new TrackGroupList(c));
        adapter.onPrepared();
        assertEquals(Collections.singletonList("prepared"), calls.log);
        TrackGroupList all = period.getTrackGroups();
        assertEquals(3, all.length);
        // The merged list keeps wrapper order, then group order within each wrapper: a and b from
        // w1, then c from w2.
        assertArrayEquals(new Object[] {a, b, c}, new Object[] {all.get(0), all.get(1), all.get(2)});

        // Continue-loading requests from a wrapper go straight to the period's callback.
        adapter.onContinueLoadingRequested(w1);
        assertEquals("continue", calls.log.get(1));
    }

    @Test
    public void secondPeriodTypeCountsDownTheSameWay() {
        Calls calls = new Calls();
        ExoHlsStreamWrapper w = new ExoHlsStreamWrapper();
        ExoHlsPeriod period = new ExoHlsPeriod(calls, w);
        // This period has a single wrapper, so one onPrepared completes it and reports "exo
        // prepared".
        MultiAdapter adapter = new MultiAdapter(period, 26);
        ExoTrackGroupInfo y = new ExoTrackGroupInfo();
        w.setTrackGroups(new ExoTrackGroupList(new ExoTrackGroupInfo(), y));
        adapter.onPrepared();
        assertSame(y, period.getTrackGroups().get(1));
        adapter.onContinueLoadingRequested(w);
        assertEquals(Arrays.asList("exo prepared", "exo continue"), calls.log);
    }

    @Test(expected = IllegalStateException.class)
    public void mergingAWrapperThatIsNotPreparedFails() {
        HlsPeriod period = new HlsPeriod(new Calls(), new HlsStreamWrapper());
        // The wrapper never had track groups set, so merging it on the final prepare throws
        // IllegalStateException.
        new MultiAdapter(period, 25).onPrepared();
    }

    @Test
    public void loadStateMovesFromIdleOnlyForward() {
        MultiAdapter state = new MultiAdapter(7);
        // The state starts as IdleState; the first progress value replaces it.
        assertSame(IdleState.INSTANCE, state.currentState());
        ProgressState three = new ProgressState(3);
        state.updateValue(three);
        assertSame(three, state.currentState());
        // Levels 2 and 3 are not above the current 3, so both are ignored; only 5 moves the state
        // on.
        state.updateValue(new ProgressState(2));
        state.updateValue(new ProgressState(3));
        assertSame(three, state.currentState());
        ProgressState five = new ProgressState(5);
        state.updateValue(five);
        assertSame(five, state.currentState());
        TerminalState done = new TerminalState();
        state.updateValue(done);
        // After the terminal state, no progress value is accepted.
        state.updateValue(new ProgressState(9));
        assertSame(done, state.currentState());

        ResetState reset = new ResetState();
        MultiAdapter fromReset = new MultiAdapter(new MutableStateHolder(reset), 1);
        // Starting from a reset state, even level 0 is taken as progress.
        fromReset.updateValue(new ProgressState(0));
        assertEquals(0, fromReset.currentState().level);
        assertTrue(fromReset.currentState() instanceof ProgressState);
    }

    @Test(expected = kotlin.NoWhenBranchMatchedException.class)
    public void unknownCurrentStateFails() {
        // An anonymous LoadState matches no branch of the Kotlin when, which throws
        // NoWhenBranchMatchedException.
        new MultiAdapter(new MutableStateHolder(new LoadState(1) {
        }), 1).updateValue(new ProgressState(2));
    }

    @Test
    public void groupIsFramedByStartAndEndTagsAroundTheBody() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutput output = new CodedOutput(bytes);
        MultiAdapter writer = new MultiAdapter(output);
        ProtoMessage inner = new ProtoMessage() {
        };
        // The body gets the same writer back and nests a second group, field 2, through it.
        Schema outer = (message, w) -> w.writeGroup(2, inner, (m, w2) -> assertSame(writer, w2));
        writer.writeGroup(1, new ProtoMessage() {
        }, outer);
        // Each tag is the field number shifted left three bits plus the wire type: field 1 start
        // group (3) gives 0x0B and field 2 start gives 0x13. Field 2 end group (4) gives 0x14 and
        // field 1 end gives 0x0C, with nothing written between them.
        assertArrayEquals(new byte[] {0x0B, 0x13, 0x14, 0x0C}, bytes.toByteArray());
        // Building the writer registers it on the output, so the output's wrapper is the writer
        // itself.
        assertSame(writer, output.wrapper);
    }

    @Test
    public void sortedSetTakesOnlyAttachedNodes() {
        MultiAdapter set = new MultiAdapter(13);
        TreeNode deep = new TreeNode(1, 2);
        TreeNode shallow = new TreeNode(2, 0);
        TreeNode sibling = new TreeNode(3, 0);
        deep.attached = shallow.attached = sibling.attached = true;
        set.addItem(deep);
        set.addItem(sibling);
        set.addItem(shallow);
        // Sorting puts (2,0) and (3,0) before (1,2), with the second constructor value deciding
        // first and the first value breaking the tie, whatever the insertion order.
        assertEquals("[TreeNode(2), TreeNode(3), TreeNode(1)]", set.toString());
        assertTrue(set.removeItem(sibling));
        // A second removal of the same node returns false.
        assertFalse(set.removeItem(sibling));
        assertEquals("[TreeNode(2), TreeNode(1)]", set.toString());

        TreeNode detached = new TreeNode(4, 0);
        try {
            // A node whose attached flag is false is refused with Kotlin's check message.
            set.addItem(detached);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Check failed.", e.getMessage());
        }
        shallow.attached = false;
        try {
            // Once a node in the set is marked detached, removing it fails the same way and the
            // set is left unchanged.
            set.removeItem(shallow);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Check failed.", e.getMessage());
        }
        assertEquals("[TreeNode(2), TreeNode(1)]", set.toString());
    }

    @Test
    public void handleItemRunsTheItemAndThrowsItsFailure() {
        MultiAdapter handler = new MultiAdapter(18);
        List<String> ran = new ArrayList<>();
        // handleItem runs the item's action at once on the calling thread.
        handler.handleItem(new Item(() -> ran.add("first")));
        assertEquals(Collections.singletonList("first"), ran);
        try {
            // A checked exception thrown by the action comes out of handleItem as it was thrown,
            // keeping its message.
            handler.handleItem(new Item(() -> {
                throw new java.io.IOException("no");
            }));
            fail();
        } catch (Exception e) {
            assertEquals("no", e.getMessage());
        }
    }
}

/*
 * Tests for the step that commits a Firestore transaction once the user's callback task finishes,
 * and for how the outcome reaches TransactionRunner's task. The commit runs through Datastore and
 * FirestoreChannel to a fake RpcChannel that records the method, call options and request in sent,
 * then either answers with two write results or throws serverError. Each test shares one fixture:
 * a queue that runs work inline, and a transaction in which both keys carry readVersion and only
 * the written key has a mutation. Because the queue runs inline, the runner's task is already
 * complete when onComplete returns.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.util.AsyncQueue;

import org.junit.Test;

import java.util.*;

/** The transaction commit after the user callback (kind 23) and the delivery of its outcome (kind 24). */
public class CallbackDispatcherCommitTest {
    /**
     * Runnable::run runs each queued task on the calling thread, so no test has to wait for the
     * commit chain.
     */
    private final AsyncQueue queue = new AsyncQueue(Runnable::run);
    private final DependencyHolder callProvider = new DependencyHolder();
    private final List<Object> sent = new ArrayList<>();
    /**
     * The serializer's database name is the prefix of every document name in the request, as the
     * write assertions show.
     */
    private final Datastore datastore = new Datastore(new RemoteSerializer("projects/p/databases/(default)"), new FirestoreChannel(callProvider, queue), queue);
    private final TransactionRunner runner = new TransactionRunner(queue);
    private final Transaction transaction = new Transaction(datastore);
    private final DocumentKey read = DocumentKey.fromPathString("rooms/read");
    private final DocumentKey written = DocumentKey.fromPathString("rooms/written");
    private final SnapshotVersion readVersion = new SnapshotVersion(new Timestamp(3, 0));
    /**
     * Left null the fake channel answers normally; once set, the channel throws it instead of
     * replying.
     */
    private Exception serverError;

    public CallbackDispatcherCommitTest() {
        callProvider.asyncQueue = queue;
        callProvider.callOptions = new RpcCallOptions();
        // Each call records its method, options and request in that order, so sent.get(0) to
        // sent.get(2) can be checked by position.
        RpcChannel channel = (method, options) -> request -> {
            sent.addAll(Arrays.asList(method, options, request));
            if (serverError != null) {
                throw serverError;
            }
            CommitResponse response = new CommitResponse(new SnapshotVersion(new Timestamp(9, 0)));
            // One write result per write sent: the user's write plus one verify write.
            response.writeResults.add(new ArrayList<>());
            response.writeResults.add(new ArrayList<>());
            return response;
        };
        // The channel task is already resolved, so the channel is found at once; the failure test
        // swaps in a failed task.
        callProvider.pendingTask = Tasks.forResult(channel);
        transaction.b.put(read, readVersion);
        transaction.b.put(written, readVersion);
        // Only the written key gets a mutation, so the read key is the one the commit must verify.
        transaction.c.add(new Mutation(written, "new value"));
    }

    private Task commit(Task userTask) {
        // Kind 23 starts the commit when the user's task completes, and the returned task carries
        // its outcome.
        new CallbackDispatcher(23, runner, transaction).onComplete(userTask);
        return runner.taskSource.getTask();
    }

    @Test
    public void commitSendsWritesPlusVerifiesAndDeliversTheCallbacksResult() {
        Task result = commit(Tasks.forResult("callback result"));
        // On success the runner's task holds the callback's own result, not the commit response.
        assertEquals("callback result", result.getResult());
        assertTrue(transaction.d);
        RpcMethod method = FirestoreMethods.commitMethod;
        assertEquals("google.firestore.v1.Firestore/Commit", method.fullMethodName);
        assertEquals(RpcMethodType.UNARY, method.type);
        assertSame(method, sent.get(0));
        assertSame(callProvider.callOptions, sent.get(1));
        CommitRequest request = (CommitRequest) sent.get(2);
        assertEquals("projects/p/databases/(default)", request.database);
        // The user's write first, then one verify write for the document only read.
        assertEquals(2, request.writes.size());
        assertEquals("projects/p/databases/(default)/documents/rooms/written", request.writes.get(0).document);
        assertEquals("new value", request.writes.get(0).value);
        assertNull(request.writes.get(0).precondition);
        assertEquals("projects/p/databases/(default)/documents/rooms/read", request.writes.get(1).document);
        assertEquals(readVersion, request.writes.get(1).precondition);
        // Dispatching a second time on the same transaction fails with an assertion instead of
        // committing again.
        AssertionError reused = assertThrows(AssertionError.class, () -> new CallbackDispatcher(23, runner, transaction).onComplete(Tasks.forResult("again")));
        assertTrue(reused.getMessage().contains("A transaction object cannot be used after its update callback has been invoked."));
    }

    @Test
    public void failuresBeforeTheCommitSendNothing() {
        Exception callbackError = new IllegalStateException("callback failed");
        // A failed callback passes its exception on untouched and never starts the commit.
        assertSame(callbackError, commit(Tasks.forException(callbackError)).getException());
        assertFalse(transaction.d);
        TransactionRunner second = new TransactionRunner(queue);
        transaction.e = new FirebaseFirestoreException("read failed", FirebaseFirestoreException.Code.CANCELLED);
        // Even with a successful callback, an error already stored on the transaction fails the
        // runner's task and nothing is sent.
        new CallbackDispatcher(23, second, transaction).onComplete(Tasks.forResult("x"));
        assertSame(transaction.e, second.taskSource.getTask().getException());
        assertTrue(sent.isEmpty());
    }

    @Test
    public void failedCommitOrChannelFailsTheTransaction() {
        serverError = new Exception("aborted");
        // A server error is delivered as the same exception object.
        assertSame(serverError, commit(Tasks.forResult("x")).getException());
        // A fresh transaction is used because the first one was consumed by the commit above.
        Transaction again = new Transaction(datastore);
        Exception channelError = new Exception("no channel");
        callProvider.pendingTask = Tasks.forException(channelError);
        TransactionRunner second = new TransactionRunner(queue);
        new CallbackDispatcher(23, second, again).onComplete(Tasks.forResult("x"));
        // The kind 9 step reads the failed channel task, whose getResult throws with that error as cause.
        assertSame(channelError, second.taskSource.getTask().getException().getCause());
    }
}

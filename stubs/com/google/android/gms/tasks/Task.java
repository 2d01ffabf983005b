// Stand-in for Google Play services' com.google.android.gms.tasks.Task.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/** A result that arrives later: completed once through its TaskCompletionSource, then runs its listeners. */
public class Task<TResult> {
    private final Object lock = new Object();
    private boolean complete;
    private TResult result;
    private Exception exception;
    private final ArrayList<Runnable> listeners = new ArrayList<>();

    /**
     * The SDK's Task is abstract and has a public constructor; this stub's Task is concrete, and
     * only code in this package can create one.
     */
    Task() {
    }

    /** Completes the task once; false if it was already complete. */
    boolean complete(TResult value, Exception error) {
        ArrayList<Runnable> toRun;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = error;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable r : toRun) {
            r.run();
        }
        return true;
    }

    /**
     * The stub has no cancellation, so any complete task without an exception counts as
     * successful, while the SDK also reports a canceled task as unsuccessful.
     */
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    public TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        Runnable r = () -> executor.execute(() -> listener.onComplete(this));
        synchronized (lock) {
            if (!complete) {
                listeners.add(r);
                return this;
            }
        }
        r.run();
        return this;
    }

    public <R> Task<R> continueWith(Executor executor, Continuation<TResult, R> continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        addOnCompleteListener(executor, t -> {
            try {
                next.setResult(continuation.then(t));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next.getTask();
    }

    public <R> Task<R> continueWithTask(Executor executor, Continuation<TResult, Task<R>> continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        addOnCompleteListener(executor, t -> {
            Task<R> inner;
            try {
                inner = continuation.then(t);
            } catch (Exception e) {
                next.setException(e);
                return;
            }
            if (inner == null) {
                next.setException(new NullPointerException("Continuation returned null"));
                return;
            }
            inner.addOnCompleteListener(Runnable::run, it -> {
                if (it.isSuccessful()) {
                    next.setResult(it.getResult());
                } else {
                    next.setException(it.getException());
                }
            });
        });
        return next.getTask();
    }
}

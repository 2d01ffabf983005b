// Stand-in for Google Play services' com.google.android.gms.tasks.TaskCompletionSource.
package com.google.android.gms.tasks;

/** The producer side of a Task: setting a result or an exception completes it once. */
public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public TaskCompletionSource() {
    }

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        if (!task.complete(result, null)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(Exception e) {
        if (!task.complete(null, e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}

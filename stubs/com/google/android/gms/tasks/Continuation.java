// Stand-in for Google Play services' com.google.android.gms.tasks.Continuation.
package com.google.android.gms.tasks;

/** Runs when a task completes and turns it into the next value. */
public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}

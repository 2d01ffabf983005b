// Stand-in for Google Play services' com.google.android.gms.tasks.OnCompleteListener.
package com.google.android.gms.tasks;

/** Called once a task completes, successfully or not. */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}

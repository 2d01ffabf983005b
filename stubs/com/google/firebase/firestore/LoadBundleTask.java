// Stand-in for Firebase Firestore's com.google.firebase.firestore.LoadBundleTask.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

/** A bundle load: progress snapshots go to the progress listeners; the result or error completes the task. */
public class LoadBundleTask {
    private final TaskCompletionSource<LoadBundleTaskProgress> source = new TaskCompletionSource<>();
    private final ArrayList<OnProgressListener<LoadBundleTaskProgress>> listeners = new ArrayList<>();

    public LoadBundleTask addOnProgressListener(OnProgressListener<LoadBundleTaskProgress> listener) {
        listeners.add(listener);
        return this;
    }

    public void updateProgress(LoadBundleTaskProgress progress) {
        for (OnProgressListener<LoadBundleTaskProgress> listener : listeners) {
            // Runs listeners at once on the calling thread, unlike Firebase, which calls them on
            // the main thread by default.
            listener.onProgress(progress);
        }
    }

    public void setResult(LoadBundleTaskProgress result) {
        updateProgress(result);
        source.setResult(result);
    }

    public void setException(Exception e) {
        source.setException(e);
    }

    public Task<LoadBundleTaskProgress> getTask() {
        return source.getTask();
    }
}

// Stand-in for Firebase Firestore's com.google.firebase.firestore.LoadBundleTaskProgress.
package com.google.firebase.firestore;

import com.google.firebase.firestore.bundle.BundleMetadata;

/** A snapshot of a bundle load: documents and bytes loaded out of the totals, and the state. */
public final class LoadBundleTaskProgress {
    public enum TaskState {
        ERROR,
        RUNNING,
        SUCCESS
    }

    public final int documentsLoaded;
    public final int totalDocuments;
    public final long bytesLoaded;
    public final long totalBytes;
    public final TaskState taskState;

    public LoadBundleTaskProgress(int documentsLoaded, int totalDocuments, long bytesLoaded, long totalBytes, TaskState taskState) {
        this.documentsLoaded = documentsLoaded;
        this.totalDocuments = totalDocuments;
        this.bytesLoaded = bytesLoaded;
        this.totalBytes = totalBytes;
        this.taskState = taskState;
    }

    /** Nothing loaded yet. */
    public static LoadBundleTaskProgress forInitial(BundleMetadata metadata) {
        return new LoadBundleTaskProgress(0, metadata.d, 0, metadata.e, TaskState.RUNNING);
    }

    /** Everything loaded. */
    public static LoadBundleTaskProgress forSuccess(BundleMetadata metadata) {
        return new LoadBundleTaskProgress(metadata.d, metadata.d, metadata.e, metadata.e, TaskState.SUCCESS);
    }
}

// Stand-in for Firebase Firestore's com.google.firebase.firestore.OnProgressListener.
package com.google.firebase.firestore;

/** Receives each progress snapshot. */
public interface OnProgressListener<T> {
    void onProgress(T progress);
}

// Stand-in for Firebase Firestore's com.google.firebase.firestore.FirebaseFirestore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.TaskCompletionSource;

/** The Firestore instance. */
public class FirebaseFirestore {
    /** Finishes an operation on the instance by completing its source. */
    public static void a(FirebaseFirestore firestore, TaskCompletionSource source) {
        source.setResult(null);
    }
}

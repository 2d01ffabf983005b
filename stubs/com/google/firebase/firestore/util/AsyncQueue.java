// Stand-in for Firebase Firestore's com.google.firebase.firestore.util.AsyncQueue.
package com.google.firebase.firestore.util;

import java.util.concurrent.Executor;

/** A queue of work; a is the executor that runs it. */
public class AsyncQueue {
    public final Executor a;

    public AsyncQueue(Executor executor) {
        this.a = executor;
    }
}

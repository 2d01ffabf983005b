// Stand-in for Firebase Firestore's com.google.firebase.firestore.core.AsyncEventListener.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.EventListener;

/** Wraps a listener; once muted (c) it drops the events. */
public class AsyncEventListener<T> {
    public final EventListener<T> b;
    public volatile boolean c;

    public AsyncEventListener(EventListener<T> listener) {
        this.b = listener;
    }
}

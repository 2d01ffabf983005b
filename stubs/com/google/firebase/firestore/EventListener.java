// Stand-in for Firebase Firestore's com.google.firebase.firestore.EventListener.
package com.google.firebase.firestore;

/** Receives a value or the error that replaced it. */
public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}

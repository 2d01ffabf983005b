// Stand-in for Firebase Firestore's com.google.firebase.firestore.util.Function.
package com.google.firebase.firestore.util;

/** A one-argument function. */
public interface Function<F, T> {
    T apply(F input);
}

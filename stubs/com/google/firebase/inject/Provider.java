// Stand-in for Firebase's com.google.firebase.inject.Provider.
package com.google.firebase.inject;

/** Supplies an instance on demand. */
public interface Provider<T> {
    T get();
}

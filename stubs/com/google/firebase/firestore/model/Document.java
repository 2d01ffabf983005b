// Stand-in for Firebase Firestore's com.google.firebase.firestore.model.Document.
package com.google.firebase.firestore.model;

/** A document of the local cache. */
public interface Document {
}

// Stand-in for Firebase Firestore's com.google.firebase.firestore.core.FirestoreClient.
package com.google.firebase.firestore.core;

import unnamed.LocalCache;
import unnamed.SyncCoordinator;

/** A Firestore client: its local store (g) and sync engine (i). */
public class FirestoreClient {
    public LocalCache g;
    public SyncCoordinator i;
}

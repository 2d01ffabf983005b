// Stand-in for Firebase Firestore's com.google.firebase.firestore.core.Transaction.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.model.DocumentKey;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.Datastore;
import unnamed.SnapshotVersion;

/**
 * One transaction attempt: a is its datastore, b the versions of the documents it read, c the
 * mutations it wrote, d whether it was committed, e the first error it met.
 */
public class Transaction {
    public final Datastore a;
    public final HashMap<DocumentKey, SnapshotVersion> b = new HashMap<>();
    public final ArrayList c = new ArrayList();
    public boolean d;
    public FirebaseFirestoreException e;

    public Transaction(Datastore datastore) {
        this.a = datastore;
    }

    /** The precondition for a read document: the version it was read at. */
    public SnapshotVersion a(DocumentKey key) {
        return b.get(key);
    }
}

// Stand-in for Firebase Realtime Database's com.google.firebase.database.core.EventRegistration.
package com.google.firebase.database.core;

import com.google.firebase.database.core.view.QuerySpec;

import unnamed.ViewChange;

/** A listener registered on a query: which event types it takes (g) and the event it makes (b). */
public abstract class EventRegistration {
    public abstract boolean g(int eventType);

    public abstract Object b(ViewChange change, QuerySpec query);
}

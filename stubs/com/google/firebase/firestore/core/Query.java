// Stand-in for Firebase Firestore's com.google.firebase.firestore.core.Query.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.ResourcePath;

import java.util.List;

import unnamed.MutableDocument;

/** A query over the documents directly under one collection path. */
public class Query {
    public final ResourcePath path;

    // Set by the full constructor.
    public String collectionGroup;
    public List filters;
    public List explicitSortOrder;
    public long limit = -1;
    public LimitType limitType = LimitType.LIMIT_TO_FIRST;
    public Object startAt;
    public Object endAt;

    /** Whether a limit keeps the first or the last results. */
    public enum LimitType {
        LIMIT_TO_FIRST,
        LIMIT_TO_LAST
    }

    public Query(ResourcePath path) {
        this.path = path;
    }

    public Query(ResourcePath path, String collectionGroup, List filters, List explicitSortOrder, long limit, LimitType limitType, Object startAt, Object endAt) {
        this.path = path;
        this.collectionGroup = collectionGroup;
        this.filters = filters;
        this.explicitSortOrder = explicitSortOrder;
        this.limit = limit;
        this.limitType = limitType;
        this.startAt = startAt;
        this.endAt = endAt;
    }

    /** Matches a known document that sits directly in this query's collection. */
    public boolean h(MutableDocument document) {
        ResourcePath docPath = document.key.path;
        return document.isValidDocument() && docPath.length() == path.length() + 1 && path.isPrefixOf(docPath);
    }
}

// Stand-in for the Android datatransport runtime's com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.HashMap;

/** Uploads stored events; e and h are steps it runs inside the store's critical section. */
public class Uploader {
    /** Hands the events to the instance step and returns what it returns. */
    public static Object e(Uploader uploader, Iterable events) {
        return uploader.e(events);
    }

    /** Hands the counts to the instance step and returns what it returns. */
    public static Object h(Uploader uploader, HashMap counts) {
        return uploader.h(counts);
    }

    /** The step on the events; here it gives them back. */
    public Object e(Iterable events) {
        return events;
    }

    /** The step on the counts; here it gives them back. */
    public Object h(HashMap counts) {
        return counts;
    }
}

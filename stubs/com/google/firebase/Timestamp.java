// Stand-in for Firebase's com.google.firebase.Timestamp.
package com.google.firebase;

/** A point in time as seconds and nanoseconds since the epoch, ordered by both. */
public final class Timestamp implements Comparable<Timestamp> {
    public final long seconds;
    public final int nanoseconds;

    /**
     * No range check here, unlike Firebase, which throws IllegalArgumentException for out-of-range
     * seconds or nanoseconds.
     */
    public Timestamp(long seconds, int nanoseconds) {
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }

    public static Timestamp now() {
        long ms = System.currentTimeMillis();
        return new Timestamp(Math.floorDiv(ms, 1000L), (int) Math.floorMod(ms, 1000L) * 1000000);
    }

    @Override
    public int compareTo(Timestamp other) {
        int c = Long.compare(seconds, other.seconds);
        return c != 0 ? c : Integer.compare(nanoseconds, other.nanoseconds);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Timestamp && compareTo((Timestamp) o) == 0;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(seconds) * 31 + nanoseconds;
    }

    @Override
    public String toString() {
        return "Timestamp(seconds=" + seconds + ", nanoseconds=" + nanoseconds + ")";
    }
}

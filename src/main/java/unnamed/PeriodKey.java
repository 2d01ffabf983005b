/*
 * Identifies a media period: the period's uid and the sequence number of the window it plays in;
 * compared by value.
 */
package unnamed;

import java.util.Objects;

public final class PeriodKey {
    public final Object periodUid;
    public final long windowSequenceNumber;

    public PeriodKey(Object periodUid, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.windowSequenceNumber = windowSequenceNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PeriodKey)) {
            return false;
        }
        PeriodKey that = (PeriodKey) o;
        return periodUid.equals(that.periodUid) && windowSequenceNumber == that.windowSequenceNumber;
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, windowSequenceNumber);
    }
}

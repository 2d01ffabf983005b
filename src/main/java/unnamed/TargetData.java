/*
 * A cached query target: its id and the sequence number of its last listen.
 */
package unnamed;

public final class TargetData {
    public final int targetId;
    public final long sequenceNumber;

    public TargetData(int targetId, long sequenceNumber) {
        this.targetId = targetId;
        this.sequenceNumber = sequenceNumber;
    }
}

package unnamed;

/**
 * Progress of one transfer: total length, bytes done so far and the bytes of the last step, with
 * the percentage done (-1 while the total is unknown).
 */
public class ProgressTracker {
    public long total = -1;
    public long done;
    public long lastStep;
    public int percent = -1;

    public static void report(ProgressTracker tracker, long total, long done, long step) {
        tracker.total = total;
        tracker.done = done;
        tracker.lastStep = step;
        tracker.percent = total > 0 ? (int) (done * 100 / total) : -1;
    }
}

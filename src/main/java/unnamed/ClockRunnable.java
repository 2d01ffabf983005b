package unnamed;

/** Remembers when its task last started (wall-clock milliseconds). */
public class ClockRunnable {
    public long lastRunMillis;
}

package unnamed;

/** Remembers when its task last started (wall-clock milliseconds). */
public class LastRunRecord {
    public long lastRunMillis;
}

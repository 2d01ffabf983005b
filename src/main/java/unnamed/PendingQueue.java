package unnamed;

import java.util.ArrayList;

/** Entries waiting to be handled. */
public class PendingQueue {
    public final ArrayList<Object> pending = new ArrayList<>();
}

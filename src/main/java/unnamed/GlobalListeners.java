package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

/** Shared registry of apply listeners; hold lock while reading or changing listeners. */
public final class GlobalListeners {
    public static final Object lock = new Object();
    public static final ArrayList<Function2> listeners = new ArrayList<>();

    private GlobalListeners() {
    }
}

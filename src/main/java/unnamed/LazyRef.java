/*
 * A value computed by its initializer on the first getValue, once, under this object's lock
 * (a synchronized kotlin.Lazy). isInitialized tells whether that has happened.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class LazyRef implements Lazy<Object> {
    private static final Object UNSET = new Object();

    public Function0<?> initializer;
    public volatile Object value = UNSET;

    public LazyRef(Function0<?> initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        Object v = value;
        if (v != UNSET) {
            return v;
        }
        synchronized (this) {
            if (value == UNSET) {
                value = initializer.invoke();
                // The initializer runs only once; drop it so what it captured can be freed.
                initializer = null;
            }
            return value;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(value) : "Lazy value not initialized yet.";
    }
}

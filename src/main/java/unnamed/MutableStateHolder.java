package unnamed;

/**
 * A mutable state flow's value cell (StateFlows.mutableStateFlow makes one). updateState(expected,
 * next) sets next when expected is null or equal to the current value; compareAndSet is the same
 * with a required expected value.
 */
public class MutableStateHolder implements StateHolder {
    private Object value;

    public MutableStateHolder(Object initial) {
        this.value = initial;
    }

    @Override
    public synchronized Object getValue() {
        return value;
    }

    public synchronized boolean updateState(Object expected, Object next) {
        if (expected != null && !expected.equals(value)) {
            return false;
        }
        value = next;
        return true;
    }

    @Override
    public synchronized boolean compareAndSet(Object expected, Object next) {
        if (!java.util.Objects.equals(expected, value)) {
            return false;
        }
        value = next;
        return true;
    }
}

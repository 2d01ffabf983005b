package unnamed;

/**
 * A mutable state flow's value cell (StateFlows.mutableStateFlow makes one). k(expected, next)
 * sets next when expected is null or equal to the current value; compareAndSet is the same with
 * a required expected value.
 */
public class px5 implements StateHolder {
    private Object value;

    public px5(Object initial) {
        this.value = initial;
    }

    @Override
    public synchronized Object getValue() {
        return value;
    }

    public synchronized boolean k(Object expected, Object next) {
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

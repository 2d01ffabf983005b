package unnamed;

/** Reads an Integer out of a loosely typed value, or null. */
public interface IntegerReader {
    Integer toInteger(Object value);
}

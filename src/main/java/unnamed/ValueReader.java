package unnamed;

/**
 * Typed reads of a loosely typed value: each read returns the value when it already has that
 * type, else null, so 2.9 reads as a Double but not as an Integer. kind is kept as given.
 */
public class ValueReader {
    public final int kind;

    public ValueReader(int kind) {
        this.kind = kind;
    }

    public String readString(Object value) {
        return value instanceof String ? (String) value : null;
    }

    public Integer readInteger(Object value) {
        return value instanceof Integer ? (Integer) value : null;
    }

    public Double readDouble(Object value) {
        return value instanceof Double ? (Double) value : null;
    }

    public Float readFloat(Object value) {
        return value instanceof Float ? (Float) value : null;
    }
}

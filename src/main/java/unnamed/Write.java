/*
 * One encoded write: the full document name, the value written and the precondition (null when
 * none).
 */
package unnamed;

public final class Write {
    public final String document;
    public final Object value;
    public final SnapshotVersion precondition;

    public Write(String document, Object value, SnapshotVersion precondition) {
        this.document = document;
        this.value = value;
        this.precondition = precondition;
    }
}

/*
 * Marshals one message type, given by its default instance.
 */
package unnamed;

public final class ProtoMarshaller {
    public final Object defaultInstance;

    public ProtoMarshaller(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}

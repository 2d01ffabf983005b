/*
 * Shared settings of the message marshallers.
 */
package unnamed;

public final class ProtoMarshallers {
    public static final ProtoExtensionRegistry extensionRegistry = new ProtoExtensionRegistry();
}

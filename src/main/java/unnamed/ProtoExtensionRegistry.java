/*
 * The message extensions the marshallers know; none are registered.
 */
package unnamed;

public final class ProtoExtensionRegistry {
}

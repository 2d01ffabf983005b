/*
 * How a remote method exchanges messages.
 */
package unnamed;

public enum RpcMethodType {
    // One request, one response.
    UNARY
}

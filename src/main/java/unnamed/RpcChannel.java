/*
 * An open connection to the backend that makes calls.
 */
package unnamed;

public interface RpcChannel {
    RpcCall newCall(RpcMethod method, RpcCallOptions options);
}

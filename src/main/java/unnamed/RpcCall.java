/*
 * One call of a remote method: sends the request and returns the response.
 */
package unnamed;

public interface RpcCall {
    Object sendUnary(Object request) throws Exception;
}

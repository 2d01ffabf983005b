/*
 * The options each new call is made with; the channel receives them as they are.
 */
package unnamed;

public final class RpcCallOptions {
}

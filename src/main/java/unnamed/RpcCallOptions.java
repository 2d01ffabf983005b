/*
 * Options for each call: the deadline.
 */
package unnamed;

public final class RpcCallOptions {
    public final long deadlineMs;

    public RpcCallOptions(long deadlineMs) {
        this.deadlineMs = deadlineMs;
    }
}

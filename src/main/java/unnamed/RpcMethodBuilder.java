/*
 * Collects an RpcMethod's settings.
 */
package unnamed;

public final class RpcMethodBuilder {
    public RpcMethodType type;
    public String fullMethodName;
    public boolean sampledToLocalTracing;
    public ProtoMarshaller requestMarshaller;
    public ProtoMarshaller responseMarshaller;

    /**
     * Each call makes a new RpcMethod from the fields as set now, so one builder can yield
     * several.
     */
    public RpcMethod build() {
        return new RpcMethod(this);
    }
}

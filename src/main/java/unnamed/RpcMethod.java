/*
 * Describes one remote method: its type, full name and message marshallers.
 */
package unnamed;

public final class RpcMethod {
    public final RpcMethodType type;
    public final String fullMethodName;
    public final boolean sampledToLocalTracing;
    public final ProtoMarshaller requestMarshaller;
    public final ProtoMarshaller responseMarshaller;

    /**
     * Copies each builder field as it is now, so later changes to the builder never reach this
     * method. Nothing is checked, so unset fields stay null or false.
     */
    public RpcMethod(RpcMethodBuilder builder) {
        this.type = builder.type;
        this.fullMethodName = builder.fullMethodName;
        this.sampledToLocalTracing = builder.sampledToLocalTracing;
        this.requestMarshaller = builder.requestMarshaller;
        this.responseMarshaller = builder.responseMarshaller;
    }

    public static RpcMethodBuilder newBuilder() {
        return new RpcMethodBuilder();
    }

    /**
     * Joins the two parts with a slash. For example, service "pkg.Svc" and method "Get" give
     * "pkg.Svc/Get".
     */
    public static String generateFullMethodName(String service, String method) {
        return service + "/" + method;
    }
}

/*
 * The backend's methods, each built once on first use.
 */
package unnamed;

public final class FirestoreMethods {
    public static volatile RpcMethod commitMethod;
}

/*
 * Metadata of the request that asked for a media entry; EMPTY is the one without any.
 */
package unnamed;

public final class RequestMetadata {
    public static final RequestMetadata EMPTY = new RequestMetadata();
}

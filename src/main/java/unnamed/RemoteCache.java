/*
 * The remote document cache under the name the index backfill uses: RemoteDocumentCache (a
 * subclass).
 */
package unnamed;

public class RemoteCache extends RemoteDocumentCache {
}

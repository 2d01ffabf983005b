/*
 * The remote document cache under the name the index backfill uses: RemoteDocumentCache (a
 * subclass; CROSS).
 */
package unnamed;

public class RemoteCache extends RemoteDocumentCache {
}

/*
 * One element read from a Firestore bundle stream (the metadata header is one).
 */
package unnamed;

public interface BundleEntry {
}

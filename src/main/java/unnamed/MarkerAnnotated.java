/*
 * Declares an empty package-private interface that carries the Marker annotation.
 */
package unnamed;

@Marker
interface MarkerAnnotated {
}

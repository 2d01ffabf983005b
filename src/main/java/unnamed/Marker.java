/*
 * Marks a type (MarkerAnnotated).
 */
package unnamed;

import java.lang.annotation.Documented;

@Documented
public @interface Marker {
}

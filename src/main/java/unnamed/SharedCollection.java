/*
 * A read-only collection that may be shared freely; FixedList is its list form.
 */
package unnamed;

import java.util.Collection;

public interface SharedCollection extends Collection<Object> {
}

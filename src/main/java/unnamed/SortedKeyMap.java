/*
 * A map kept in key order (document keys to versions).
 */
package unnamed;

import java.util.TreeMap;

public final class SortedKeyMap extends TreeMap<Object, Object> {
}

/*
 * Holds the parts a job works with: a primary and a secondary component and a count.
 * LazyDatabaseHelper takes one as its database callback and only requires it to be non-null.
 */
package unnamed;

public class ComponentHolder {
    public Object primary;
    public Object secondary;
    public int count;
}

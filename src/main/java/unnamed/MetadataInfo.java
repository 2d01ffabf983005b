/*
 * Descriptive metadata of a media entry; EMPTY is the one without any.
 */
package unnamed;

public final class MetadataInfo {
    public static final MetadataInfo EMPTY = new MetadataInfo();
}

/*
 * Picks which library version value a component reports: 11 target SDK, 12 minimum SDK, 13
 * device type, any other the installer.
 */
package unnamed;

public final class VersionExtractor {
    public final int kind;

    public VersionExtractor(int kind) {
        this.kind = kind;
    }
}

/*
 * An SDK version; renders as its version text.
 */
package unnamed;

public final class SdkVersion {
    public final String version;

    public SdkVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return version;
    }
}

/*
 * Holds one settings entry's config, which carries only an enabled flag; neither field can change
 * after construction.
 */
package unnamed;

/** A settings entry and its config. */
public class SettingsEntry {
    public final Config config;

    public SettingsEntry(Config config) {
        this.config = config;
    }

    public static class Config {
        public final boolean enabled;

        public Config(boolean enabled) {
            this.enabled = enabled;
        }
    }
}

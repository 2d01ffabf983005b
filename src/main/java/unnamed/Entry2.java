package unnamed;

/** A settings entry and its config. */
public class Entry2 {
    public final Config config;

    public Entry2(Config config) {
        this.config = config;
    }

    public static class Config {
        public final boolean enabled;

        public Config(boolean enabled) {
            this.enabled = enabled;
        }
    }
}

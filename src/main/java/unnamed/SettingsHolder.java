package unnamed;

/** The process-wide settings: instance is set once created; its delegate keeps the enabled flag. */
public class SettingsHolder {
    public static SettingsHolder instance;

    public final Delegate delegate = new Delegate();

    public static class Delegate {
        public boolean enabled;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}

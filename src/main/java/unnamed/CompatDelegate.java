package unnamed;

/** The helper variant for levels below 28, built with the level it serves. */
public class CompatDelegate {
    public final int apiLevel;

    public CompatDelegate(int apiLevel) {
        this.apiLevel = apiLevel;
    }
}

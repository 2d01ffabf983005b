/*
 * Track selection settings: the viewport limit (Integer.MAX_VALUE = no limit) and whether the
 * viewport may rotate.
 */
package unnamed;

public class SelectionConfig {
    public final int viewportWidth;
    public final int viewportHeight;
    public final boolean viewportOrientationMayChange;

    public SelectionConfig(int viewportWidth, int viewportHeight, boolean viewportOrientationMayChange) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.viewportOrientationMayChange = viewportOrientationMayChange;
    }
}

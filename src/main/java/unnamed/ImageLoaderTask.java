package unnamed;

import android.widget.ImageView;

/** ImageLoader under another name. */
public class ImageLoaderTask extends ImageLoader {
    public ImageLoaderTask(ImageView target) {
        super(target);
    }
}

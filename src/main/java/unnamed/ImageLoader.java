package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

/*
 * Loads an image file into its view. While loading is set, a load is in flight or has failed and
 * further loads are skipped; clearing it allows a retry.
 */
public class ImageLoader {
    public final ImageView target;
    public boolean loading;
    public Uri uri;

    public ImageLoader(ImageView target) {
        this.target = target;
    }

    public void load(Uri uri) {
        if (loading) {
            return;
        }
        loading = true;
        this.uri = uri;
        Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
        if (bitmap != null) {
            target.setImageBitmap(bitmap);
            loading = false;
        }
    }
}

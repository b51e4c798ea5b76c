// Small replacement for the outside image loader, which no registry serves: it puts the given
// bitmap into the view.
package imaging.core.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageLoader {
    Bitmap bitmap;

    public static ImageLoader with(Context context) {
        return new ImageLoader();
    }

    public ImageLoader load(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public void into(ImageView view) {
        view.setImageBitmap(bitmap);
    }
}

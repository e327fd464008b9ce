package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** Shows a loaded image (unless the view was rebound to another URL) and tells the callback: the bitmap, or null on failure. */
public final class BitmapDisplayTask implements Runnable {
    public final ImageView imageView;
    public final String url;
    public final Bitmap bitmap;
    public final Callback callback;
    public final boolean flag;

    public BitmapDisplayTask(ImageView imageView, String url, Bitmap bitmap, Callback callback, boolean flag) {
        this.imageView = imageView;
        this.url = url;
        this.bitmap = bitmap;
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (!url.equals(imageView.getTag())) {
            return;
        }
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        callback.invoke(bitmap);
    }
}

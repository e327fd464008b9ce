/*
 * Loads a poster into an ImageView from a URL. The view is tagged with the URL and cleared first.
 * A blank URL reports null to the callback at once, and a cached bitmap is shown synchronously on
 * the calling thread. Any other URL is fetched by a BitmapLoadTask on one of three shared
 * background threads.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Loads remote images into views: from the memory cache, else on a background thread. */
public final class ImageLoader {
    public static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    public static void loadPoster(Callback callback, ImageView imageView, String url, boolean flag) {
        imageView.setTag(url);
        imageView.setImageDrawable(null);
        if (StringUtils.isBlank(url)) {
            // No fetch is made, so the callback receives null as its bitmap.
            callback.invoke(null);
            return;
        }
        Bitmap cached = (Bitmap) BitmapCache.bitmaps.get(url);
        if (cached != null) {
            new BitmapDisplayTask(imageView, url, cached, callback, flag).run();
            return;
        }
        EXECUTOR.execute(new BitmapLoadTask(callback, imageView, url, flag));
    }
}

package unnamed;

import android.graphics.Paint;
import android.util.LruCache;
import android.widget.TextView;

import java.util.Objects;

/**
 * paint and cache are static, so all callers share them. The cache is built with capacity 30.
 */
public abstract class TextFontHelper {
    public static Paint paint;
    public static final LruCache cache = new LruCache(30);

    public static void setFontVariation(TextView textView, String str) {
        // Reset first so that setting the same value still takes effect
        if (Objects.equals(textView.getFontVariationSettings(), str)) {
            textView.setFontVariationSettings("");
        }
        textView.setFontVariationSettings(str);
    }
}

package unnamed;

import android.graphics.Typeface;

/** Hears how loading the emoji font ended. */
public interface LoadCallback {
    void onLoaded(Typeface typeface);

    void onFailed(Throwable throwable);
}

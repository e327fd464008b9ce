package unnamed;

import android.view.View;
import android.view.WindowInsets;

import com.example.diyvod.R;

/** Hands insets to a view's inset-animation callback, which platforms before API 30 do not call themselves. */
public final class InsetsCallbacks {
    /** The callback is the View.OnApplyWindowInsetsListener in the view's tag_window_insets_animation_callback tag. */
    public static void dispatch(WindowInsets insets, View view) {
        View.OnApplyWindowInsetsListener callback =
                (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback);
        if (callback != null) {
            callback.onApplyWindowInsets(view, insets);
        }
    }
}

package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Window insets as the app's listeners see them; two are equal when their platform insets are. */
public final class InsetsCompat {
    public final BaseInsetsImpl impl;

    public InsetsCompat(WindowInsets insets) {
        this.impl = new WindowInsetsImpl(this, insets);
    }

    /** The insets view received; platform insets need nothing else from the view. */
    public static InsetsCompat wrap(WindowInsets insets, View view) {
        return new InsetsCompat(insets);
    }

    public WindowInsets toWindowInsets() {
        return impl.insets;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof InsetsCompat && impl.equals(((InsetsCompat) obj).impl);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }
}

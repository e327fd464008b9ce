/*
 * Wraps a drawable with InsetDrawable insets but reports no padding and no minimum size.
 * getPadding returns false, and both minimum dimensions return -1, while the four constructor
 * insets still pass to InsetDrawable.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

public final class PaddingFreeInsetDrawable extends InsetDrawable {

    @Override
    public final boolean getPadding(Rect rect) {
        return false;
    }

    @Override
    public final int getMinimumWidth() {
        return -1;
    }

    @Override
    public final int getMinimumHeight() {
        return -1;
    }

    public PaddingFreeInsetDrawable(Drawable drawable, int insetLeft, int insetTop, int insetRight, int insetBottom) {
        super(drawable, insetLeft, insetTop, insetRight, insetBottom);
    }
}

package unnamed;

import android.graphics.RectF;

/** The size of one rounded corner, in pixels, whatever the bounds. */
public final class CornerSize {
    public final float size;

    public CornerSize(float size) {
        this.size = size;
    }

    public float getSize(RectF bounds) {
        return size;
    }
}

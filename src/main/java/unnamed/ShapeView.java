package unnamed;

import android.content.Context;
import android.view.View;

/** A view drawn with a CornerDrawable; padding follows the drawable's corners. */
public final class ShapeView extends View {
    public int padding;

    public ShapeView(Context context) {
        super(context);
    }

    public void applyPadding() {
        setPadding(padding, padding, padding, padding);
    }
}

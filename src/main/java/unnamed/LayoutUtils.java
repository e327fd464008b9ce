package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Layout helpers for RecyclerView children. */
public final class LayoutUtils {
    /** The adapter position a child of a RecyclerView was laid out for. */
    public static int getPosition(View view) {
        return ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
    }
}

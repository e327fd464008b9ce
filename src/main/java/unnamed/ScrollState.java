package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The fast-scroll bars of recyclerView: whether each is needed, its thumb's centre and length, and
 * the bars' state (0 hidden, 1 visible, 2 dragging). width and height are the view's size as last
 * measured; bars are drawn only for a size of at least minimumRange.
 */
public final class ScrollState {
    public final RecyclerView recyclerView;
    public final int minimumRange;
    public int width;
    public int height;
    public boolean needsVertical;
    public boolean needsHorizontal;
    public int verticalThumbCenter;
    public int verticalThumbLength;
    public int horizontalThumbCenter;
    public int horizontalThumbLength;
    public int state;

    public ScrollState(RecyclerView recyclerView, int minimumRange) {
        this.recyclerView = recyclerView;
        this.minimumRange = minimumRange;
    }

    /** Moves to state and redraws the view. */
    public void setState(int state) {
        this.state = state;
        recyclerView.invalidate();
    }
}

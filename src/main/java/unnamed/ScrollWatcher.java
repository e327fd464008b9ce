package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Hears a RecyclerView scroll: onScroll gets the vertical distance of each scroll step. */
public abstract class ScrollWatcher extends RecyclerView.OnScrollListener {
    public abstract void onScroll(RecyclerView recyclerView, int dy);

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        onScroll(recyclerView, dy);
    }
}

package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link RecyclerView.OnScrollListener} that mirrors the {@link RecyclerView}'s
 * scroll position into its paired {@link ScrollState}.
 *
 * <p>Each call decides whether vertical and horizontal scrollbars are needed and
 * recomputes the thumb positions and lengths, so that the visual scrollbar
 * reflects the current scroll state.
 *
 * <p>If neither scrollbar is needed, the state is reset to 0; otherwise a state
 * of 0 or 1 is set to 1.
 */
public final class ScrollStateListener extends RecyclerView.OnScrollListener {
    public final ScrollState scrollState;

    public ScrollStateListener(ScrollState scrollState) {
        this.scrollState = scrollState;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Offsets come from the view passed in, while ranges come from the state's own
        // RecyclerView.
        int horizontalOffset = recyclerView.computeHorizontalScrollOffset();
        int verticalOffset = recyclerView.computeVerticalScrollOffset();
        ScrollState scrollState = this.scrollState;
        int minimumRange = scrollState.minimumRange;
        int computeVerticalScrollRange = scrollState.recyclerView.computeVerticalScrollRange();
        int extent = scrollState.height;
        // A bar is needed only when the content range exceeds the visible extent and the extent
        // reaches minimumRange. Division by the range below happens only in that case.
        scrollState.needsVertical = computeVerticalScrollRange - extent > 0 && extent >= minimumRange;
        int computeHorizontalScrollRange = scrollState.recyclerView.computeHorizontalScrollRange();
        int extent2 = scrollState.width;
        scrollState.needsHorizontal = computeHorizontalScrollRange - extent2 > 0 && extent2 >= minimumRange;
        if (!scrollState.needsVertical && !scrollState.needsHorizontal) {
            if (scrollState.state != 0) {
                scrollState.setState(0);
                return;
            }
        } else {
            if (scrollState.needsVertical) {
                float size = extent;
                // Example: extent 100, range 400, offset 100 gives (50 + 100) * 100 / 400 = 37.5,
                // truncated to 37.
                scrollState.verticalThumbCenter = (int) ((size / 2.0F + verticalOffset) * size / computeVerticalScrollRange);
                // Integer division: 100 * 100 / 400 = 25. The min keeps the thumb no longer than
                // the track.
                scrollState.verticalThumbLength = Math.min(extent, extent * extent / computeVerticalScrollRange);
            }
            if (scrollState.needsHorizontal) {
                float size2 = extent2;
                scrollState.horizontalThumbCenter = (int) ((size2 / 2.0F + horizontalOffset) * size2 / computeHorizontalScrollRange);
                scrollState.horizontalThumbLength = Math.min(extent2, extent2 * extent2 / computeHorizontalScrollRange);
            }
            int i2 = scrollState.state;
            // Only states 0 and 1 become 1; any other state is left as it is.
            if (i2 == 0 || i2 == 1) {
                scrollState.setState(1);
                return;
            }
        }
    }
}

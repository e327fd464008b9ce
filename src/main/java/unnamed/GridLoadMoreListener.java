/*
 * Scroll listener that asks the activity for more videos when the user scrolls down near the end
 * of a grid. It reads the activity's pageLoading flag and its currentPage and maxPages, so no load
 * starts while one is running or once the last page is reached.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.diyvod.MainActivity;

public final class GridLoadMoreListener extends RecyclerView.OnScrollListener {
    public final MainActivity activity;
    public final GridLayoutManager layoutManager;

    public GridLoadMoreListener(MainActivity mainActivity, GridLayoutManager gridLayoutManager) {
        this.activity = mainActivity;
        this.layoutManager = gridLayoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only a positive dy triggers a load. Zero or negative is ignored.
        if (dy <= 0) {
            return;
        }
        MainActivity mainActivity = this.activity;
        if (mainActivity.pageLoading || mainActivity.currentPage >= mainActivity.maxPages) {
            return;
        }
        GridLayoutManager gridLayoutManager = this.layoutManager;
        int itemCount = gridLayoutManager.getItemCount();
        if (itemCount == 0) {
            return;
        }
        View lastChild = gridLayoutManager.findViewByPosition(gridLayoutManager.findLastVisibleItemPosition());
        // When the last visible item has no view this gives -1, which still passes the check below
        // when itemCount is 1 or 2, since itemCount - 3 is then -2 or -1.
        int position = lastChild != null ? gridLayoutManager.getPosition(lastChild) : -1;
        // Load the next page once the last visible item is within three of the end
        if (position >= itemCount - 3) {
            mainActivity.loadVideos(false);
        }
    }
}

/*
 * Shows Episode items in a RecyclerView, one card per item with title, category, fallback text and
 * poster. setItems replaces the whole list and refreshes every row. onCreateViewHolder inflates a
 * card and binds its five child views. onBindViewHolder fills the text, sizes the poster frame for
 * a three-column grid, starts the poster load and sets the click listener, which uses the adapter
 * reference kept in the view holder.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.diyvod.MainActivity;
import com.example.diyvod.R;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

/**
 * 适配器：绑定 Episode 数据 + 动态计算海报框高度（3列等高）
 */
public final class VodListAdapter extends RecyclerView.Adapter<VodViewHolder> {

    public final ArrayList<Episode> items = new ArrayList<>();
    public final MainActivity owner;

    public VodListAdapter(MainActivity owner) {
        this.owner = owner;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the passed list don't
     * show until setItems is called again.
     */
    public final void setItems(List<Episode> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public final VodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vod, parent, false);
        // missingId always holds the view about to be looked up, so the error names the first view
        // that is absent.
        int missingId = R.id.ivPoster;
        ImageView ivPoster = (ImageView) Preconditions.findRequiredView(view, R.id.ivPoster);
        if (ivPoster != null) {
            missingId = R.id.posterFrame;
            FrameLayout posterFrame = (FrameLayout) Preconditions.findRequiredView(view, R.id.posterFrame);
            if (posterFrame != null) {
                missingId = R.id.tvCategory;
                TextView tvCategory = (TextView) Preconditions.findRequiredView(view, R.id.tvCategory);
                if (tvCategory != null) {
                    missingId = R.id.tvFallback;
                    TextView tvFallback = (TextView) Preconditions.findRequiredView(view, R.id.tvFallback);
                    if (tvFallback != null) {
                        missingId = R.id.tvTitle;
                        TextView tvTitle = (TextView) Preconditions.findRequiredView(view, R.id.tvTitle);
                        if (tvTitle != null) {
                            ItemVodBinding binding = new ItemVodBinding((MaterialCardView) view, ivPoster, posterFrame,
                                    tvCategory, tvFallback, tvTitle);
                            return new VodViewHolder(this, binding);
                        }
                    }
                }
            }
        }
        // Fails with the resource name; null is returned only if logError() returns.
        ErrorLogger.logError("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void onBindViewHolder(VodViewHolder vh, int i) {
        Episode episode = items.get(i);
        ItemVodBinding binding = vh.binding;
        View root = binding.root;

        // 基础文字绑定
        String title = episode.title;
        // Blank titles and categories get fixed placeholder text.
        binding.tvTitle.setText(StringUtils.isBlank(title) ? "未知影片" : title);
        String category = episode.category;
        binding.tvCategory.setText(StringUtils.isBlank(category) ? "未知" : category);

        // 按3列计算海报高度，高宽比 1.43
        DisplayMetrics displayMetrics = root.getResources().getDisplayMetrics();
        // Example: 1080 px wide at density 3 gives (1080 - 96) / 3 = 328 px per column and a
        // height of 469 px.
        int itemWidth = (displayMetrics.widthPixels - (int) (32.0F * displayMetrics.density)) / 3;
        // Math.max keeps the height positive when the screen is narrower than the 32 dp taken off.
        int heightPx = (int) (Math.max(1, itemWidth) * 1.43F);
        View posterFrame = binding.posterFrame;
        ViewGroup.LayoutParams layoutParams = posterFrame.getLayoutParams();
        layoutParams.height = heightPx;
        posterFrame.setLayoutParams(layoutParams);

        // 显示文字兜底
        binding.tvFallback.setVisibility(View.VISIBLE);

        ImageLoader.loadPoster(new PosterLoadCallback(vh), binding.ivPoster, episode.posterUrl, false);

        // 点击事件
        VodListAdapter adapter = vh.adapter;
        root.setOnClickListener(new PosterClickListener(adapter, episode, 3));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}

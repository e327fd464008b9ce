package unnamed;

import android.view.View;

/** Hides a card's fallback text once its poster has loaded. */
public final class PosterLoadCallback implements Callback {
    public final VodViewHolder holder;

    public PosterLoadCallback(VodViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object invoke(Object bitmap) {
        if (bitmap != null) {
            holder.binding.tvFallback.setVisibility(View.GONE);
        }
        return Done.INSTANCE;
    }
}

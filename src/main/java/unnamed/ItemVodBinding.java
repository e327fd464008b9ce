/*
 * Holds the views of one poster card after binding: the card root, the poster image and its frame,
 * and the category, fallback and title texts.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/** Binding of a poster card (item_vod). */
public final class ItemVodBinding {
    public final MaterialCardView root;
    public final ImageView ivPoster;
    public final FrameLayout posterFrame;
    public final TextView tvCategory;
    public final TextView tvFallback;
    public final TextView tvTitle;

    /**
     * Stores each view exactly as it is given, without checking it for null.
     */
    public ItemVodBinding(MaterialCardView root, ImageView ivPoster, FrameLayout posterFrame, TextView tvCategory, TextView tvFallback, TextView tvTitle) {
        this.root = root;
        this.ivPoster = ivPoster;
        this.posterFrame = posterFrame;
        this.tvCategory = tvCategory;
        this.tvFallback = tvFallback;
        this.tvTitle = tvTitle;
    }
}

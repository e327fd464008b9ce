package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A decoration drawn over a carousel's items. */
public abstract class CarouselDecorationBase extends RecyclerView.ItemDecoration {
}

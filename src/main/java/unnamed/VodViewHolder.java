/*
 * Keeps the poster card's binding and its adapter together for the recycler; the binding's root
 * becomes the holder's item view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A poster card's view holder. */
public final class VodViewHolder extends RecyclerView.ViewHolder {
    public final VodListAdapter adapter;
    public final ItemVodBinding binding;

    public VodViewHolder(VodListAdapter adapter, ItemVodBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}

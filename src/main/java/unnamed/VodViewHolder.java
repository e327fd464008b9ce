package unnamed;

/** A poster card's view holder. */
public final class VodViewHolder extends BaseViewHolder {
    public final VodListAdapter adapter;
    public final AddApiBinding binding;

    public VodViewHolder(VodListAdapter adapter, AddApiBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}

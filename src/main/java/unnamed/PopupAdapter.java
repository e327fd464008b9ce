/*
 * Lets a popup ListView show a SpinnerAdapter by passing counts, items, ids, the stable-id flag
 * and observer registration straight to the wrapped adapter. Both getView and getDropDownView
 * return the wrapped adapter's drop-down view, so every popup row looks like a drop-down row.
 * Every row is enabled and all rows share one view type, whatever the wrapped adapter reports.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

/** Shows a spinner's adapter in a popup list: each row is the adapter's drop-down view. */
public final class PopupAdapter implements ListAdapter, SpinnerAdapter {
    public final SpinnerAdapter adapter;

    public PopupAdapter(SpinnerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The list asks for getView, but the drop-down view is returned so rows match the
        // spinner's drop-down look.
        return adapter.getDropDownView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return adapter.getDropDownView(position, convertView, parent);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    /**
     * With a single view type, the ListView may hand back a recycled row from any position as
     * convertView.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        // Follows the wrapped adapter's count, so a count of 0 makes the popup empty.
        return getCount() == 0;
    }
}

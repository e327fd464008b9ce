/*
 * Feeds a menu's items to a list adapter while leaving out the menu's expanded item. When showAll
 * is set the rows are the non-action items, otherwise the visible items. findItemIndex stores the
 * expanded item's position in nonActionItems as hiddenIndex. getCount then reports one row fewer,
 * and getItem moves positions at or past hiddenIndex up by one. hiddenIndex is recomputed in the
 * constructor and on every notifyDataSetChanged, so callers must notify after changing the menu's
 * items.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
    public boolean forceShowIcon;
    public final LayoutInflater inflater;
    public final int itemLayoutRes;
    public final Request menuBuilder;
    public final boolean showAll;
    // Position of the expanded item, which is left out of the list; -1 if none.
    public int hiddenIndex = -1;

    public MenuItemAdapter(Request request, LayoutInflater layoutInflater, boolean z, int i) {
        this.showAll = z;
        this.inflater = layoutInflater;
        this.menuBuilder = request;
        this.itemLayoutRes = i;
        findItemIndex();
    }

    public final void findItemIndex() {
        Request request = this.menuBuilder;
        MenuEntry expandedItem = request.expandedItem;
        if (expandedItem != null) {
            // flagActionItems runs before nonActionItems is read, as it also does in getCount and
            // getItem.
            request.flagActionItems();
            ArrayList arrayList = request.nonActionItems;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                if (arrayList.get(i) == expandedItem) {
                    this.hiddenIndex = i;
                    return;
                }
            }
        }
        // Reached when there is no expanded item or it is not among the non-action items.
        this.hiddenIndex = -1;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        boolean z = this.showAll;
        Request request = this.menuBuilder;
        ArrayList items;
        if (z) {
            request.flagActionItems();
            items = request.nonActionItems;
        } else {
            items = request.getVisibleItems();
        }
        // With an item hidden, one fewer row is reported: for example, 5 items with hiddenIndex 2
        // give a count of 4.
        return this.hiddenIndex < 0 ? items.size() : items.size() - 1;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(this.itemLayoutRes, viewGroup, false);
        }
        int groupId = getItem(i).groupId;
        int previous = i - 1;
        // The first row has no predecessor and compares with its own group id, so it never gets a
        // divider.
        int previousGroupId = previous >= 0 ? getItem(previous).groupId : groupId;
        ListMenuItemView listMenuItemView = (ListMenuItemView) view;
        // A divider shows only when the menu enables group dividers and this row's group differs
        // from the row above.
        listMenuItemView.setGroupDividerEnabled(this.menuBuilder.isGroupDividerEnabled() && groupId != previousGroupId);
        if (this.forceShowIcon) {
            listMenuItemView.setForceShowIcon(true);
        }
        listMenuItemView.bindItem(getItem(i));
        return view;
    }

    @Override // android.widget.BaseAdapter
    public final void notifyDataSetChanged() {
        // The hidden position is refreshed before observers read the new count and items.
        findItemIndex();
        super.notifyDataSetChanged();
    }

    @Override // android.widget.Adapter
    public final MenuEntry getItem(int i) {
        boolean z = this.showAll;
        Request request = this.menuBuilder;
        ArrayList items;
        if (z) {
            request.flagActionItems();
            items = request.nonActionItems;
        } else {
            items = request.getVisibleItems();
        }
        int i2 = this.hiddenIndex;
        // Positions from the hidden slot onward skip it. With hiddenIndex 2, positions 0 and 1 map
        // unchanged, and position 2 reads list index 3.
        if (i2 >= 0 && i >= i2) {
            i++;
        }
        return (MenuEntry) items.get(i);
    }
}

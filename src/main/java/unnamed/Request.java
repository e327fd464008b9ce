package unnamed;

import java.util.ArrayList;

/**
 * A menu being built: its items in order, the expanded one (if any), and the visible items that are
 * not shown as actions.
 */
public final class Request {
    public final ArrayList items = new ArrayList();
    public final ArrayList nonActionItems = new ArrayList();
    public MenuEntry expandedItem;
    public boolean groupDividerEnabled;

    public ArrayList getVisibleItems() {
        ArrayList visible = new ArrayList();
        for (Object item : items) {
            if (((MenuEntry) item).visible) {
                visible.add(item);
            }
        }
        return visible;
    }

    /** Sorts the visible items into action and non-action ones; with no action bar, none is an action. */
    public void flagActionItems() {
        nonActionItems.clear();
        nonActionItems.addAll(getVisibleItems());
    }

    public boolean isGroupDividerEnabled() {
        return groupDividerEnabled;
    }
}

// Stand-in for AppCompat's androidx.appcompat.view.menu.ListMenuItemView (a menu row), as the project's MenuEntryView.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.MenuEntry;
import unnamed.MenuEntryView;

public class ListMenuItemView extends LinearLayout implements MenuEntryView {
    public MenuEntry itemData;
    public boolean groupDividerEnabled;
    public boolean forceShowIcon;

    public ListMenuItemView(Context context) {
        super(context);
    }

    public ListMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindItem(MenuEntry item) {
        itemData = item;
    }

    /**
     * Only stores the flag; AppCompat's version also shows or hides the row's group divider.
     */
    public void setGroupDividerEnabled(boolean groupDividerEnabled) {
        this.groupDividerEnabled = groupDividerEnabled;
    }

    public void setForceShowIcon(boolean forceShowIcon) {
        this.forceShowIcon = forceShowIcon;
    }
}

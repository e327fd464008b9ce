package unnamed;

import android.view.MenuItem;

/**
 * Menu callbacks on a MenuModel. onPrepareMenu runs before the menu is shown.
 */
public interface ActionMenuCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem);

    void onPrepareMenu(MenuModel menu);
}

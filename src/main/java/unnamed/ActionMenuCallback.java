package unnamed;

import android.view.MenuItem;

/**
 * Menu callbacks on a Request. onPrepareMenu runs before the menu is shown.
 */
public interface ActionMenuCallback {
    boolean onMenuItemSelected(Request menu, MenuItem menuItem);

    void onPrepareMenu(Request menu);
}

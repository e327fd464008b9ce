package unnamed;

import android.view.MenuItem;

/** Gives the menu item that callbacks see in place of a platform item. */
public interface ItemWrapper {
    MenuItem wrap(MenuItem item);
}

package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

/**
 * Click listener that reports a click to the owner's {@link Window.Callback}
 * as the selection of a placeholder menu item carrying the owner's title.
 */
public final class MenuItemClickListener implements View.OnClickListener {
    public final PopupMenuHost owner;
    public final MenuItemImpl menuItem;

    /**
     * Builds the placeholder [MenuItemImpl] from the owner's context and title.
     *
     * @param owner the [PopupMenuHost] whose [Window.Callback] is invoked
     */
    public MenuItemClickListener(PopupMenuHost owner) {
        this.owner = owner;
        Context context = owner.anchor.getContext();
        CharSequence charSequence = owner.title;
        // Built once, so the title is fixed at construction and every click passes the same item
        // instance.
        MenuItemImpl menuItemImpl = new MenuItemImpl();
        menuItemImpl.numericModifiers = KeyEvent.META_CTRL_ON;
        menuItemImpl.alphabeticModifiers = KeyEvent.META_CTRL_ON;
        menuItemImpl.iconTintList = null;
        menuItemImpl.iconTintMode = null;
        menuItemImpl.hasIconTint = false;
        menuItemImpl.hasIconTintMode = false;
        menuItemImpl.flags = 16;
        menuItemImpl.context = context;
        menuItemImpl.title = charSequence;
        this.menuItem = menuItemImpl;
    }

    /**
     * Dispatches {@code onMenuItemSelected(0, menuItem)} to the owner's
     * Window.Callback if the callback is non-null and
     * [PopupMenuHost.menuPrepared] is true.
     *
     * @param v the view that was clicked
     */
    @Override
    public final void onClick(View v) {
        Window.Callback callback = this.owner.windowCallback;
        // Clicks are ignored until the menu is prepared or while no callback is set.
        if (callback != null && this.owner.menuPrepared) {
            // Feature id 0 is passed to the callback with the placeholder item.
            callback.onMenuItemSelected(0, this.menuItem);
        }
    }
}

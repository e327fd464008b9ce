/*
 * Forwards action-view expand and collapse callbacks to another listener, passing each item
 * through itemWrapper.wrap first and returning that listener's result unchanged.
 */
package unnamed;

import android.view.MenuItem;

public final class ActionExpandDelegate implements MenuItem.OnActionExpandListener {

    public final ItemWrapper itemWrapper;

    public final MenuItem.OnActionExpandListener delegate;

    public ActionExpandDelegate(ItemWrapper itemWrapper, MenuItem.OnActionExpandListener delegate) {
        this.itemWrapper = itemWrapper;
        this.delegate = delegate;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        // Both callbacks hand the delegate the wrapped item, never the raw one.
        return this.delegate.onMenuItemActionCollapse(this.itemWrapper.wrap(item));
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        return this.delegate.onMenuItemActionExpand(this.itemWrapper.wrap(item));
    }
}

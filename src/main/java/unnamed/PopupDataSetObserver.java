/*
 * Keeps a DropDownPopup in step with its adapter's data. A change re-shows the popup only if its
 * window is already showing, so a hidden popup stays hidden, and invalidation dismisses it.
 */
package unnamed;

import android.database.DataSetObserver;

public final class PopupDataSetObserver extends DataSetObserver {
    public final DropDownPopup popupWindow;

    public PopupDataSetObserver(DropDownPopup popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void onChanged() {
        if (popupWindow.window.isShowing()) {
            popupWindow.show();
        }
    }

    @Override
    public void onInvalidated() {
        this.popupWindow.dismiss();
    }
}

/*
 * Runnable run later against a DropDownPopup, where mode picks the action: mode 0 hides the list
 * selection and lays out the list again, and any other mode shows the popup again once its list is
 * ready.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public final class DeferredViewTask implements Runnable {
	public final DropDownPopup owner;
	public final int mode;

	public DeferredViewTask(DropDownPopup popupWindow, int mode) {
		this.mode = mode;
		owner = popupWindow;
	}

	@Override
	public final void run() {
		switch (this.mode) {
			case 0:
				ListPopupView listPopupView = this.owner.list;
				if (listPopupView != null) {
					listPopupView.setListSelectionHidden(true);
					listPopupView.requestLayout();
					return;
				}
				return;
			default:
				DropDownPopup popupWindow = this.owner;
				View view = popupWindow.list;
				// The popup is re-shown only when the list is attached and has more items than
				// child views, with no more child views than maxItems; otherwise nothing happens.
				if (view != null && view.isAttachedToWindow()
						&& popupWindow.list.getCount() > popupWindow.list.getChildCount()
						&& popupWindow.list.getChildCount() <= popupWindow.maxItems) {
					popupWindow.window.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
					popupWindow.show();
					return;
				}
				return;
		}
	}
}

/*
 * One item-click listener serving two popups, chosen by kind. For kind 0 it selects the row in a
 * ListPopup's list, forwards the click to that list's own listener if one is set, then dismisses.
 * For other kinds it puts the chosen item's text into an AutoCompleteView, notifies the view's
 * item-click listener, then dismisses its dropdown.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickRelay implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickRelay(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch(this.kind) {
            case 0:
                ListPopup listPopup = (ListPopup)target;
                AdapterView view2 = listPopup.listView;
                view2.setSelection(position);
                if (view2.getOnItemClickListener() != null) {
                    long itemId = listPopup.adapter.getItemId(position);
                    view2.performItemClick(view, position, itemId);
                }

                listPopup.dismiss();
                return;
            default:
                AutoCompleteView autoCompleteView = (AutoCompleteView)target;
                DropDownPopup popup = autoCompleteView.popup;
                Object item;
                // A negative position means no row was given, so the popup's current selection is
                // used while it is showing; otherwise the item is null.
                if (position < 0) {
                    if (popup.window.isShowing()) {
                        item = popup.list.getSelectedItem();
                    } else {
                        item = null;
                    }
                } else {
                    item = autoCompleteView.getAdapter().getItem(position);
                }

                CharSequence text = AutoCompleteView.selectionText(autoCompleteView, item);
                autoCompleteView.setText(text, false);
                AdapterView.OnItemClickListener onItemClick = autoCompleteView.getOnItemClickListener();
                if (onItemClick != null) {
                    // With a missing view or negative position, all three values come from the
                    // popup's selection. When the popup is hidden they fall back to null, -1 and
                    // Long.MIN_VALUE.
                    if (view == null || position < 0) {
                        if (popup.window.isShowing()) {
                            view = popup.list.getSelectedView();
                        } else {
                            view = null;
                        }

                        if (popup.window.isShowing()) {
                            position = popup.list.getSelectedItemPosition();
                        } else {
                            position = -1;
                        }

                        if (popup.window.isShowing()) {
                            id = popup.list.getSelectedItemId();
                        } else {
                            id = Long.MIN_VALUE;
                        }
                    }

                    onItemClick.onItemClick(popup.list, view, position, id);
                }

                // The dropdown is dismissed after the text is set and the listener is notified,
                // whether or not a listener exists.
                popup.dismiss();
        }

    }

}

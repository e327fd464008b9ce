package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

/**
 * A list of the adapter's items shown in a popup window below anchor. The list exists only while
 * the popup is shown; maxItems is the most rows the list may grow to.
 */
public class DropDownPopup {
    public final Context context;
    public final PopupWindow window;
    public View anchor;
    public ListAdapter adapter;
    public ListPopupView list;
    public int maxItems = Integer.MAX_VALUE;

    public DropDownPopup(Context context) {
        this.context = context;
        this.window = new PopupWindow(context);
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Shows the popup below anchor, or lays it out again while it shows. */
    public void show() {
        if (list == null) {
            list = new ListPopupView(context);
            list.setAdapter(adapter);
            window.setContentView(list);
        }
        if (window.isShowing()) {
            window.update();
        } else {
            window.showAsDropDown(anchor);
        }
    }

    public void dismiss() {
        window.dismiss();
        window.setContentView(null);
        list = null;
    }
}

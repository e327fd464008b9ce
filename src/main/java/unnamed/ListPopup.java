package unnamed;

import android.content.Context;
import android.widget.AdapterView;

/** The drop-down list of a spinner-like view: listView is that view, and the popup hangs below it. */
public final class ListPopup extends DropDownPopup {
    public final AdapterView listView;

    public ListPopup(Context context, AdapterView listView) {
        super(context);
        this.listView = listView;
        this.anchor = listView;
    }
}

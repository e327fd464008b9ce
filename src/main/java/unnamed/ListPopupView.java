package unnamed;

import android.content.Context;
import android.widget.ListView;

/** The list inside a drop-down popup. Its selection can be hidden, e.g. while the user types. */
public final class ListPopupView extends ListView {
    public boolean listSelectionHidden;

    public ListPopupView(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        this.listSelectionHidden = hidden;
    }

    /** A hidden selection draws as in touch mode, where a list shows none. */
    @Override
    public boolean isInTouchMode() {
        return listSelectionHidden || super.isInTouchMode();
    }
}

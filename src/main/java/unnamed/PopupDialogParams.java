package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListAdapter;

/** What a popup dialog shows: a title and a list of the adapter's rows, optionally single-choice with checkedItem checked. */
public final class PopupDialogParams {
    public final Context context;
    public CharSequence title;
    public ListAdapter adapter;
    public DialogInterface.OnClickListener onClickListener;
    public int checkedItem = -1;
    public boolean isSingleChoice;

    public PopupDialogParams(Context context) {
        this.context = context;
    }
}

package unnamed;

import android.content.Context;
import android.widget.AutoCompleteTextView;

/** A text field that offers completions from a drop-down popup below it. */
public final class AutoCompleteView extends AutoCompleteTextView {
    public final DropDownPopup popup;

    public AutoCompleteView(Context context) {
        super(context);
        this.popup = new DropDownPopup(context);
        popup.anchor = this;
    }

    /** The text view shows once item is chosen. */
    public static CharSequence selectionText(AutoCompleteView view, Object item) {
        return view.convertSelectionToString(item);
    }
}

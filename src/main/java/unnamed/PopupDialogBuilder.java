/*
 * Wraps a PopupDialogParams made from the context, and setTitle returns the builder so calls
 * chain. create passes that same params object to each new PopupDialog.
 */
package unnamed;

import android.content.Context;

/** Collects a popup dialog's params, then creates it. */
public final class PopupDialogBuilder {
    public final PopupDialogParams params;

    public PopupDialogBuilder(Context context) {
        this.params = new PopupDialogParams(context);
    }

    public PopupDialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public PopupDialog create() {
        return new PopupDialog(params);
    }
}

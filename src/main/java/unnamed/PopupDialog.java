package unnamed;

import android.app.Dialog;

/** A dialog that shows a list of choices; controller holds its content. */
public final class PopupDialog extends Dialog {
    public final PopupController controller;

    public PopupDialog(PopupDialogParams params) {
        super(params.context);
        this.controller = new PopupController(this, params);
    }
}

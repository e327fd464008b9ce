package unnamed;

import android.app.Dialog;

/** Kind 20: the startup ad's image callback; an image that fails to load closes the ad. */
public final class DialogDismissTask implements Callback {
    public final int kind;
    public final Dialog dialog;

    public DialogDismissTask(int kind, Dialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object bitmap) {
        if (kind == 20 && bitmap == null) {
            dialog.dismiss();
        }
        return Done.INSTANCE;
    }
}

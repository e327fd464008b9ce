/*
 * Sets a dark grey background on a dialog's window once the dialog is shown. The window is read
 * from the dialog held at construction, not from the interface passed to onShow.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.example.diyvod.MainActivity;

/** Mode 0: the about dialog, once shown, gets the app's dark dialog background. */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final Dialog dialog;
    public final MainActivity activity;
    public final int mode;

    public DialogShowListener(Dialog dialog, MainActivity activity, int mode) {
        this.dialog = dialog;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onShow(DialogInterface shown) {
        // The background is set only when the dialog has a window; otherwise onShow does nothing.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.rgb(32, 32, 32)));
        }
    }
}

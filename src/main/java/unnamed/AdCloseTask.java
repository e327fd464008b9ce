/*
 * Counts down the startup ad by reposting itself on the activity's handler each second, with the
 * seconds left held in a shared IntHolder. The constructor also wires the close button to dismiss
 * the dialog early.
 */
package unnamed;

import android.app.Dialog;

import com.example.diyvod.MainActivity;

/** The startup ad's countdown: shows the seconds left each second, and closes the ad at zero. */
public final class AdCloseTask implements Runnable {
    public final Dialog dialog;
    public final IntHolder secondsLeft;
    public final PopupBinding binding;
    public final MainActivity activity;

    public AdCloseTask(Dialog dialog, IntHolder secondsLeft, PopupBinding binding, MainActivity activity) {
        this.dialog = dialog;
        this.secondsLeft = secondsLeft;
        this.binding = binding;
        this.activity = activity;
        binding.closeButton.setOnClickListener(new DismissDialogClickListener(dialog, 8));
    }

    @Override
    public void run() {
        // Starting at 3, successive runs show "3s", "2s" and "1s", and the fourth run dismisses
        // the dialog without reposting.
        if (secondsLeft.value <= 0) {
            dialog.dismiss();
            return;
        }
        binding.countdownView.setText(secondsLeft.value + "s");
        secondsLeft.value--;
        activity.handler.postDelayed(this, 1000L);
    }
}

/*
 * Cleans up when the startup ad dialog closes. The countdown runnable is taken off the activity's
 * handler, then the follow-up task runs if the shared flag shows it has not run yet. The flag is
 * shared with other code, so whichever path sets it first owns the follow-up.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.diyvod.MainActivity;

/** When the startup ad closes: stop its countdown and run the follow-up once. */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;
    public final AdCloseTask countdown;
    public final DismissFlag handled;
    public final StartupAdTask next;

    public DismissListener(MainActivity activity, AdCloseTask countdown, DismissFlag handled, StartupAdTask next) {
        this.activity = activity;
        this.countdown = countdown;
        this.handled = handled;
        this.next = next;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Stops a pending countdown from firing after the ad is already gone.
        activity.handler.removeCallbacks(countdown);
        // Setting the flag before invoking means a second dismissal, or any other holder of the
        // same flag, cannot start the follow-up again.
        if (!handled.value) {
            handled.value = true;
            next.invoke();
        }
    }
}

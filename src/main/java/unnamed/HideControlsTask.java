/*
 * Hides the activity's player controls when run, for example when posted to a handler.
 */
package unnamed;

import android.view.View;

import com.example.diyvod.MainActivity;

/** Hides the player controls. */
public final class HideControlsTask implements Runnable {
    public final MainActivity activity;

    public HideControlsTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // GONE also frees the controls' layout space, unlike INVISIBLE.
        activity.binding.controls.setVisibility(View.GONE);
    }
}

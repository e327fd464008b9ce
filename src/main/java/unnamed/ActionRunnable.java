package unnamed;

import android.app.Dialog;

import com.example.diyvod.MainActivity;

/** A deferred step. Kind 20: after the browser has opened, close the update dialog and the app. */
public final class ActionRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public ActionRunnable(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 20) {
            MainActivity activity = (MainActivity) first;
            ((Dialog) second).dismiss();
            activity.finish();
        }
    }
}

package unnamed;

import android.graphics.Rect;
import android.widget.TextView;

/** Kind 1: scrolls the picker's line tabs so the chosen tab is in view. */
public final class ViewAction implements Runnable {
    public final TextView view;
    public final DialogBinding binding;
    public final int kind;

    public ViewAction(TextView view, DialogBinding binding, int kind) {
        this.view = view;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()));
    }
}

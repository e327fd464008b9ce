package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

/** Shows the system bars for the web page: op 1 through the insets controller (API 30+), op 0 through the legacy flags. */
public final class ShowSystemBarsAction {
    public final Window window;
    public final ContentFrameHolder holder;
    public final int op;

    public ShowSystemBarsAction(Window window, ContentFrameHolder holder, int op) {
        this.window = window;
        this.holder = holder;
        this.op = op;
    }

    public void apply() {
        WindowInsetsController controller = op == 1 ? window.getInsetsController() : null;
        if (controller != null) {
            controller.show(WindowInsets.Type.systemBars());
        } else {
            holder.view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }
}

package unnamed;

import android.view.View;
import android.view.Window;

/** A bar that hosts a menu: its view, title, the window callback told of selections, and whether the menu is prepared. */
public final class PopupMenuHost {
    public final View anchor;
    public CharSequence title;
    public Window.Callback windowCallback;
    public boolean menuPrepared;

    public PopupMenuHost(View anchor, CharSequence title) {
        this.anchor = anchor;
        this.title = title;
    }
}

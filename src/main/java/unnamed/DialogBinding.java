package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Binding of the external-player and search dialogs (their input field) and of the line picker (its scroll view). */
public final class DialogBinding {
    public final View root;
    public final EditText input;
    public final View scrollView;

    /** The external player dialog. */
    public DialogBinding(LinearLayout root, TextView btnExitExternal, LinearLayout btnLocalFile, TextView btnPlayExternal, EditText editExternalUrl) {
        this.root = root;
        this.input = editExternalUrl;
        this.scrollView = null;
    }

    /** The search dialog. */
    public DialogBinding(LinearLayout root, ImageButton btnCloseSearch, TextView btnSubmitSearch, EditText editKeyword) {
        this.root = root;
        this.input = editKeyword;
        this.scrollView = null;
    }

    /** The line and episode picker. */
    public DialogBinding(View root, View scrollView) {
        this.root = root;
        this.input = null;
        this.scrollView = scrollView;
    }
}

/*
 * Holds the views of one of two dialogs, and the constructor that ran decides which fields are
 * set. The add-subscription dialog fills confirmButton and input, and the startup ad dialog fills
 * closeButton and countdownView. The other pair stays null, and root is set by both, so readers
 * must know which dialog they have.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Binding of the add-subscription dialog and of the startup ad dialog. */
public final class PopupBinding {
    public final View root;
    public final TextView confirmButton;
    public final EditText input;
    public final ImageButton closeButton;
    public final TextView countdownView;

    /** The add-subscription dialog. */
    public PopupBinding(LinearLayout root, TextView btnClearSubscriptionInput, ImageButton btnCloseAddSubscription, TextView btnConfirmAddSubscription, EditText editSubscriptionUrl) {
        this.root = root;
        this.confirmButton = btnConfirmAddSubscription;
        this.input = editSubscriptionUrl;
        // The ad-dialog fields stay null here, and the clear and close buttons passed in are not
        // kept.
        this.closeButton = null;
        this.countdownView = null;
    }

    /** The startup ad dialog. */
    public PopupBinding(FrameLayout root, ImageButton btnCloseStartupAd, ImageView imgStartupAd, TextView tvStartupAdCountdown) {
        this.root = root;
        // The image view is not kept. Only the close button and countdown are reachable later.
        this.confirmButton = null;
        this.input = null;
        this.closeButton = btnCloseStartupAd;
        this.countdownView = tvStartupAdCountdown;
    }
}

/*
 * Holds the views of the list dialogs after binding, with two constructors for the two layouts.
 * The manager layout has an add button but no title view, and a subscription's list has a title
 * but no add button. Each constructor sets the field its layout lacks to null, so code shared
 * across these dialogs must check addButton and titleView before use.
 */
package unnamed;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/** Binding of the list dialogs: the interface manager, the API manager and a subscription's API list. */
public final class DialogViews {
    public final LinearLayout root;
    /**
     * Null for a subscription's API list.
     */
    public final TextView addButton;
    public final ImageButton closeButton;
    public final TextView speedTestButton;
    public final LinearLayout listContainer;
    public final ScrollView scrollView;
    public final TextView emptyView;
    /**
     * Null for the interface and API managers; only the subscription list sets it.
     */
    public final TextView titleView;

    /** The interface manager and the API manager. */
    public DialogViews(LinearLayout root, TextView addButton, ImageButton closeButton, TextView speedTestButton, LinearLayout listContainer, ScrollView scrollView, TextView emptyView) {
        this.root = root;
        this.addButton = addButton;
        this.closeButton = closeButton;
        this.speedTestButton = speedTestButton;
        this.listContainer = listContainer;
        this.scrollView = scrollView;
        this.emptyView = emptyView;
        this.titleView = null;
    }

    /** A subscription's API list. */
    public DialogViews(LinearLayout root, LinearLayout listContainer, ScrollView scrollView, ImageButton closeButton, TextView speedTestButton, TextView titleView, TextView emptyView) {
        this.root = root;
        // That layout has no add button, so callers must not assume one.
        this.addButton = null;
        this.closeButton = closeButton;
        this.speedTestButton = speedTestButton;
        this.listContainer = listContainer;
        this.scrollView = scrollView;
        this.emptyView = emptyView;
        this.titleView = titleView;
    }
}

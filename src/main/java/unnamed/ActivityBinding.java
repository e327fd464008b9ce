/*
 * Inflates the main screen's layout once and resolves each view by its id into final fields, so
 * callers reach views directly instead of calling findViewById again. The constructor is private,
 * so a binding can only be made by inflate.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.diyvod.R;

/** Binding of the main screen (activity_main). */
public final class ActivityBinding {
    public final View root;
    public final ImageView logoView;
    public final TextView appTitle;
    public final TextView filterText;
    public final View bannerScroll;
    public final LinearLayout bannerRow;
    public final View searchPanel;
    public final View contentView;
    public final RecyclerView vodGrid;
    public final View speedOverlay;
    public final LinearLayout speedList;
    public final TextView speedLabel;
    public final View playerArea;
    public final PlayerView playerView;
    public final TextView speedTitle;
    public final TextView videoTitle;
    public final View controls;
    public final View controlsPanel;
    public final ImageView repeatButton;
    public final ImageView volumeButton;
    /** The web page layer: the 网页 button shows it, 返回 and back hide it. */
    public final View webLayer;
    public final FrameLayout webContainer;
    public final WebView webView;

    /**
     * Every lookup runs once here, and findViewById returns null for an id the layout lacks. That
     * null would surface only later, when the field is used.
     */
    private ActivityBinding(View root) {
        this.root = root;
        logoView = root.findViewById(R.id.ivLogo);
        appTitle = root.findViewById(R.id.tvAppTitle);
        filterText = root.findViewById(R.id.tvFilter);
        bannerScroll = root.findViewById(R.id.bannerScroll);
        bannerRow = root.findViewById(R.id.bannerRow);
        searchPanel = root.findViewById(R.id.searchPanel);
        contentView = root.findViewById(R.id.contentView);
        vodGrid = root.findViewById(R.id.vodGrid);
        speedOverlay = root.findViewById(R.id.speedOverlay);
        speedList = root.findViewById(R.id.speedList);
        speedLabel = root.findViewById(R.id.btnSpeed);
        playerArea = root.findViewById(R.id.playerArea);
        // The generic findViewById casts to the field's type on assignment. If the playerView id
        // is not a PlayerView, construction fails with ClassCastException.
        playerView = root.findViewById(R.id.playerView);
        speedTitle = root.findViewById(R.id.tvSpeedTitle);
        videoTitle = root.findViewById(R.id.tvPlayerTitle);
        controls = root.findViewById(R.id.controls);
        controlsPanel = root.findViewById(R.id.controlsPanel);
        repeatButton = root.findViewById(R.id.btnRepeat);
        volumeButton = root.findViewById(R.id.btnVolume);
        webLayer = root.findViewById(R.id.webLayer);
        webContainer = root.findViewById(R.id.webContainer);
        webView = root.findViewById(R.id.webView);
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached root whose own layout_*
        // attributes get no LayoutParams. The caller must attach root, for example as the
        // activity's content view, before any view shows.
        return new ActivityBinding(inflater.inflate(R.layout.activity_main, null, false));
    }
}

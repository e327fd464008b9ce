/*
 * Handles every click from the main screen through one listener class, and each instance is bound
 * to a single action by the integer given at construction. onClick switches on that integer and
 * either builds a dialog or changes state held by the activity. The state it touches includes the
 * selected API, category and keyword filters, web page flags, repeat and mute flags, the view
 * binding and the player. Each dialog branch inflates a layout and looks up its required views in
 * a fixed order. It builds and shows the dialog only when every lookup succeeds, and otherwise
 * logs the resource name of the first view that was missing. Each read of binding or player is
 * checked for null, and a null one goes to Checks.throwUninitializedProperty instead of being
 * used.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.diyvod.MainActivity;
import com.example.diyvod.R;

import java.util.ArrayList;

/**
 * Instances hold no state of their own beyond the two final fields, so the same kind of listener
 * can be attached to many views, each with its own action number.
 */
public final class MainActivityClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 through 21 each have a case, and any other value runs the
     * default branch.
     */
    public final int actionId;
    /**
     * Every field that onClick reads or changes lives on this activity, so changes made here are
     * seen by the activity's own methods and by later clicks.
     */
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Each case ends with return, so no case falls through into the next one.
        switch (actionId) {
            case 0:
                {
                    // Inflated with no parent and attachToRoot false, so the view is free to be
                    // handed to the dialog as its content.
                    View root = activity.getLayoutInflater().inflate(R.layout.dialog_about, null, false);
                    // errorViewId is set to the id about to be looked up before each lookup, so
                    // when a lookup fails it still names that view. For example, if the scroll
                    // view and close button are found but tvAboutContent is not, the log at the
                    // end names tvAboutContent.
                    int errorViewId = R.id.aboutScrollView;
                    // Only the presence of the scroll, content and title views is checked; the
                    // close button is the only one kept, because it needs a listener.
                    if (Preconditions.findRequiredView(root, R.id.aboutScrollView) != null) {
                        errorViewId = R.id.btnAboutClose;
                        View closeButton = Preconditions.findRequiredView(root, R.id.btnAboutClose);
                        if (closeButton != null) {
                            errorViewId = R.id.tvAboutContent;
                            if (Preconditions.findRequiredView(root, R.id.tvAboutContent) != null) {
                                errorViewId = R.id.tvAboutTitle;
                                if (Preconditions.findRequiredView(root, R.id.tvAboutTitle) != null) {
                                    // Built directly instead of through activity.createDialog,
                                    // which the other dialog cases use, so the window feature and
                                    // show listener below are set here by hand.
                                    Dialog dialog = new Dialog(activity);
                                    // It has to be requested before
                                    // setContentView.
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(root);
                                    // A tap outside the dialog closes it, in addition to the close
                                    // button.
                                    dialog.setCanceledOnTouchOutside(true);
                                    closeButton.setOnClickListener(new DismissDialogClickListener(dialog, 6));
                                    // The show listener gets both the dialog and the activity, so
                                    // it runs its work with access to both once the dialog is on
                                    // screen.
                                    dialog.setOnShowListener(new DialogShowListener(dialog, activity, 0));
                                    dialog.show();
                                    // Returning here is what keeps a successful build from
                                    // reaching the error log below.
                                    return;
                                }
                            }
                        }
                    }
                    // Reached only when a lookup returned null; getResourceName turns the numeric
                    // id into its readable resource name for the log.
                    ErrorLogger.logError("Missing required view with ID: ".concat(root.getResources().getResourceName(errorViewId)));
                    return;
                }
            case 1:
                // Refreshing needs a selected API. Otherwise only a toast is shown and
                // nothing else is reset.
                if (activity.selectedApi == null) {
                    activity.showMessage(1400L, "请先选择API影视接口");
                } else {
                    // The category and keyword filters are cleared, then the list reloads from
                    // page 1, unfiltered.
                    activity.selectedCategoryId = 0;
                    activity.searchKeyword = "";
                    // Both fields are reset before either call, so applyCategory and loadVideos
                    // both see category 0 and an empty keyword.
                    activity.applyCategory(false);
                    activity.loadVideos(true);
                }
                return;
            case 2:
                // The same guard as case 1: without a selected API the category dialog is never
                // inflated and only a toast appears.
                if (activity.selectedApi == null) {
                    activity.showMessage(1400L, "请先选择API影视接口");
                } else {
                    View root = activity.getLayoutInflater().inflate(R.layout.dialog_categories, null, false);
                    // Plays the same role as errorViewId in case 0: it always holds the id of the
                    // lookup in progress, for the log message.
                    int viewId = R.id.btnCloseCategories;
                    View closeButton = Preconditions.findRequiredView(root, R.id.btnCloseCategories);
                    if (closeButton != null) {
                        viewId = R.id.categoryGrid;
                        ViewGroup categoryGrid = (GridLayout) Preconditions.findRequiredView(root, R.id.categoryGrid);
                        if (categoryGrid != null) {
                            // The dialog is created from root before the tiles exist; tiles added
                            // to the grid later still show, because the grid is part of root.
                            Dialog dialog = activity.createDialog(root);
                            // A category with id 0 is placed ahead of the activity's own
                            // categories. Case 1 resets selectedCategoryId to 0, so after a
                            // refresh this first tile is the one drawn as selected.
                            ArrayList list = CollectionUtils.concat(Checks.singletonList(new Category(0, "全部")),
                                    activity.categories);
                            // Four tiles per row, but never narrower than 68dp
                            int itemWidth = ((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.95F)
                                    - activity.dp(28) - activity.dp(24)) / 4;
                            int minWidth = activity.dp(68);
                            if (itemWidth < minWidth) {
                                itemWidth = minWidth;
                            }
                            // The size is read once, and the loop never changes the list, so the
                            // bound stays correct.
                            int size = list.size();
                            int index = 0;
                            while (index < size) {
                                Object item = list.get(index);
                                // index is advanced right after the read, so the loop ends after
                                // the last element even though the rest of the body does not use
                                // index.
                                index++;
                                // Every element is cast to Category; the list is built only from a
                                // Category and the activity's categories.
                                Category category = (Category) item;
                                // selected carries the Typeface style and also acts as the
                                // selection flag: BOLD is non-zero and NORMAL is zero, so the
                                // checks below use selected != 0 to mean the tile is the current
                                // category.
                                int selected;
                                if (category.id == activity.selectedCategoryId) {
                                    selected = Typeface.BOLD;
                                } else {
                                    selected = Typeface.NORMAL;
                                }
                                TextView tile = new TextView(activity);
                                tile.setText(category.name);
                                tile.setTextSize(12.0F);
                                tile.setGravity(Gravity.CENTER);
                                tile.setMaxLines(2);
                                // The selected tile gets black text on its selected background,
                                // and every other tile gets light grey text on the normal
                                // background.
                                tile.setTextColor(selected != 0 ? Color.BLACK : Color.LTGRAY);
                                // A null typeface with a style applies that style to the default
                                // font family.
                                tile.setTypeface(null, selected);
                                tile.setBackground(activity.getDrawable(selected != 0 ? R.drawable.bg_category_selected
                                        : R.drawable.bg_category_normal));
                                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                                params.width = itemWidth;
                                // Each tile is a fixed 46dp tall, and the 3dp margins on each side
                                // add 6dp across and 6dp down to the space each tile takes in the
                                // grid.
                                params.height = activity.dp(46);
                                params.setMargins(activity.dp(3), activity.dp(3),
                                        activity.dp(3), activity.dp(3));
                                tile.setLayoutParams(params);
                                // Each tile gets its own listener holding its Category and the
                                // dialog, so a tap knows which category was picked and which
                                // dialog to close.
                                tile.setOnClickListener(new DialogClickListener(activity, category, dialog, 2));
                                // Tiles are added in list order, so the id 0 tile always comes
                                // first in the grid.
                                categoryGrid.addView(tile);
                            }
                            closeButton.setOnClickListener(new DismissDialogClickListener(dialog, 4));
                            dialog.show();
                            // The width fraction is applied right after show(), the same order
                            // every dialog case here uses.
                            activity.setDialogWidth(dialog, 0.95F);
                            return;
                        }
                    }
                    // Logged only when the close button or grid is missing; the no-API path above
                    // never inflates the layout and never gets here.
                    ErrorLogger.logError("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
                }
                return;
            case 3:
                {
                    // Builds the subscription manager dialog; every one of the six views must be
                    // found before anything is wired.
                    View root = activity.getLayoutInflater().inflate(R.layout.dialog_interface_manager, null, false);
                    int errorViewId = R.id.btnAddSubscription;
                    TextView addButton = (TextView) Preconditions.findRequiredView(root, R.id.btnAddSubscription);
                    if (addButton != null) {
                        errorViewId = R.id.btnCloseInterfaceManager;
                        ImageButton closeButton = (ImageButton) Preconditions.findRequiredView(root, R.id.btnCloseInterfaceManager);
                        if (closeButton != null) {
                            errorViewId = R.id.btnTestSubscriptions;
                            TextView testButton = (TextView) Preconditions.findRequiredView(root, R.id.btnTestSubscriptions);
                            if (testButton != null) {
                                errorViewId = R.id.subscriptionListContainer;
                                LinearLayout listContainer = (LinearLayout) Preconditions.findRequiredView(root,
                                        R.id.subscriptionListContainer);
                                if (listContainer != null) {
                                    errorViewId = R.id.subscriptionScroll;
                                    ScrollView scrollView = (ScrollView) Preconditions.findRequiredView(root, R.id.subscriptionScroll);
                                    if (scrollView != null) {
                                        errorViewId = R.id.tvSubscriptionEmpty;
                                        TextView emptyView = (TextView) Preconditions.findRequiredView(root, R.id.tvSubscriptionEmpty);
                                        if (emptyView != null) {
                                            LinearLayout rootLayout;
                                            // The root is cast to LinearLayout, so the layout's
                                            // top view must be a LinearLayout or this cast throws
                                            // ClassCastException.
                                            DialogViews dialogViews = new DialogViews(rootLayout = (LinearLayout) root, addButton, closeButton, testButton,
                                                    listContainer, scrollView, emptyView);
                                            // createDialog receives the same root view that
                                            // DialogViews holds, so listeners working through
                                            // dialogViews edit the views on screen.
                                            Dialog dialog = activity.createDialog(rootLayout);
                                            closeButton.setOnClickListener(new DismissDialogClickListener(dialog, 3));
                                            // The add and test buttons share one listener class,
                                            // one DialogViews and one dialog; only the last
                                            // argument, 0 for add and 1 for test, tells them
                                            // apart.
                                            addButton.setOnClickListener(new AddSubscriptionClickListener(activity, dialogViews, dialog, 0));
                                            testButton.setOnClickListener(new AddSubscriptionClickListener(activity, dialogViews, dialog, 1));
                                            // The list is loaded before it is bound, and both
                                            // happen before show(), so the dialog opens with its
                                            // list already filled in.
                                            activity.loadSubscriptions();
                                            activity.bindSubscriptionList(dialogViews, dialog);
                                            dialog.show();
                                            activity.setDialogWidth(dialog, 0.98F);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    ErrorLogger.logError("Missing required view with ID: ".concat(root.getResources().getResourceName(errorViewId)));
                    return;
                }
            case 4:
                {
                    // Mirrors case 3 for managed APIs, with its own layout ids,
                    // ApiManagerClickListener in place of AddSubscriptionClickListener, and 5 in
                    // place of 3 for the close listener.
                    View root = activity.getLayoutInflater().inflate(R.layout.dialog_api_manager, null, false);
                    int errorViewId = R.id.btnAddManagedApi;
                    TextView addButton = (TextView) Preconditions.findRequiredView(root, R.id.btnAddManagedApi);
                    if (addButton != null) {
                        errorViewId = R.id.btnCloseApiManager;
                        ImageButton closeButton = (ImageButton) Preconditions.findRequiredView(root, R.id.btnCloseApiManager);
                        if (closeButton != null) {
                            errorViewId = R.id.btnTestManagedApis;
                            TextView testButton = (TextView) Preconditions.findRequiredView(root, R.id.btnTestManagedApis);
                            if (testButton != null) {
                                errorViewId = R.id.managedApiListContainer;
                                LinearLayout listContainer = (LinearLayout) Preconditions.findRequiredView(root,
                                        R.id.managedApiListContainer);
                                if (listContainer != null) {
                                    errorViewId = R.id.managedApiScroll;
                                    ScrollView scrollView = (ScrollView) Preconditions.findRequiredView(root, R.id.managedApiScroll);
                                    if (scrollView != null) {
                                        errorViewId = R.id.tvManagedApiEmpty;
                                        TextView emptyView = (TextView) Preconditions.findRequiredView(root, R.id.tvManagedApiEmpty);
                                        if (emptyView != null) {
                                            // As in case 3, the root must be a LinearLayout for
                                            // this cast to succeed.
                                            LinearLayout rootLayout;
                                            DialogViews dialogViews = new DialogViews(rootLayout = (LinearLayout) root, addButton, closeButton, testButton,
                                                    listContainer, scrollView, emptyView);
                                            Dialog dialog = activity.createDialog(rootLayout);
                                            closeButton.setOnClickListener(new DismissDialogClickListener(dialog, 5));
                                            addButton.setOnClickListener(new ApiManagerClickListener(activity, dialogViews, dialog, 0));
                                            testButton.setOnClickListener(new ApiManagerClickListener(activity, dialogViews, dialog, 1));
                                            // Load before bind, then show, in the same order as
                                            // case 3.
                                            activity.loadManagedApis();
                                            activity.bindManagedApiList(dialogViews, dialog);
                                            dialog.show();
                                            activity.setDialogWidth(dialog, 0.98F);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    ErrorLogger.logError("Missing required view with ID: ".concat(root.getResources().getResourceName(errorViewId)));
                    return;
                }
            case 5:
                {
                    // Builds the external playback dialog with four required views: exit, local
                    // file, play and the URL input.
                    View root = activity.getLayoutInflater().inflate(R.layout.dialog_external, null, false);
                    int errorViewId = R.id.btnExitExternal;
                    TextView exitButton = (TextView) Preconditions.findRequiredView(root, R.id.btnExitExternal);
                    if (exitButton != null) {
                        errorViewId = R.id.btnLocalFile;
                        LinearLayout localFileButton = (LinearLayout) Preconditions.findRequiredView(root, R.id.btnLocalFile);
                        if (localFileButton != null) {
                            errorViewId = R.id.btnPlayExternal;
                            TextView playButton = (TextView) Preconditions.findRequiredView(root, R.id.btnPlayExternal);
                            if (playButton != null) {
                                errorViewId = R.id.editExternalUrl;
                                EditText urlInput = (EditText) Preconditions.findRequiredView(root, R.id.editExternalUrl);
                                if (urlInput != null) {
                                    LinearLayout rootLayout;
                                    // The five-argument DialogBinding carries the URL input, so
                                    // the play listener can read what was typed.
                                    DialogBinding dialogBinding = new DialogBinding(rootLayout = (LinearLayout) root, exitButton, localFileButton, playButton, urlInput);
                                    Dialog dialog = activity.createDialog(rootLayout);
                                    // The local file row is a LinearLayout used as a button, and
                                    // its listener gets the dialog and activity.
                                    localFileButton.setOnClickListener(new PosterClickListener(dialog, activity, 0));
                                    // The play button's listener gets the binding and the dialog,
                                    // so it can read the URL input and close the dialog.
                                    playButton.setOnClickListener(new DialogClickListener(activity, dialogBinding, dialog, 3));
                                    exitButton.setOnClickListener(new DismissDialogClickListener(dialog, 7));
                                    dialog.show();
                                    activity.setDialogWidth(dialog, 0.92F);
                                    return;
                                }
                            }
                        }
                    }
                    ErrorLogger.logError("Missing required view with ID: ".concat(root.getResources().getResourceName(errorViewId)));
                    return;
                }
            case 6:
                {
                    // webUrl is read once into url, and the same value is both checked and loaded
                    // below, even if the field changes meanwhile.
                    String url = activity.webUrl;
                    // A null or blank webUrl shows a toast and leaves every view unchanged.
                    if (url != null && !StringUtils.isBlank(url)) {
                        // Any web loading still running is stopped before the views switch away
                        // from the speed choice.
                        if (activity.webLoadingActive) {
                            activity.stopWebLoading();
                        }
                        // The binding is read again from the activity before each use and checked
                        // each time, so a null at any point stops at that check.
                        ActivityBinding binding = activity.binding;
                        if (binding == null) {
                            Checks.throwUninitializedProperty("binding");
                            // throw null is reached only if throwUninitializedProperty returns. It raises a
                            // NullPointerException, so execution never goes on with a null
                            // binding.
                            throw null;
                        }
                        // The speed overlay is hidden and the content view shown before the web
                        // layer appears, which undoes what case 16 does.
                        binding.speedOverlay.setVisibility(View.GONE);
                        ActivityBinding binding1 = activity.binding;
                        if (binding1 == null) {
                            Checks.throwUninitializedProperty("binding");
                            throw null;
                        }
                        binding1.contentView.setVisibility(View.VISIBLE);
                        ActivityBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Checks.throwUninitializedProperty("binding");
                            throw null;
                        }
                        binding2.webLayer.setVisibility(View.VISIBLE);
                        // The window and the web container are passed to the system-bars action,
                        // which is built and applied right away.
                        Window window = activity.getWindow();
                        ActivityBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            Checks.throwUninitializedProperty("binding");
                            throw null;
                        }
                        FrameLayout layout = binding3.webContainer;
                        ContentFrameHolder holder = new ContentFrameHolder(layout);
                        // Builds and applies the action with 1 on Android 11 (API 30,
                        // Build.VERSION_CODES.R) or later and with 0 on older versions.
                        int sdkInt = Build.VERSION.SDK_INT;
                        (sdkInt >= Build.VERSION_CODES.R ? new ShowSystemBarsAction(window, holder, 1) : new ShowSystemBarsAction(window, holder, 0)).apply();
                        // The page is only loaded the first time it is shown
                        if (!activity.webLoaded) {
                            // The flag is set before loadUrl, so later openings skip the load;
                            // case 19 reads the same flag to choose between reload and first load.
                            activity.webLoaded = true;
                            ActivityBinding binding4 = activity.binding;
                            if (binding4 == null) {
                                Checks.throwUninitializedProperty("binding");
                                throw null;
                            }
                            binding4.webView.loadUrl(url);
                        }
                    } else {
                        activity.showMessage(1200L, "暂无地址");
                    }
                    return;
                }
            case 7:
                {
                    // Case 7 moves playback back by 15 000 ms and shows the controls again.
                    VideoPlayer player = activity.player;
                    if (player == null) {
                        Checks.throwUninitializedProperty("player");
                        throw null;
                    }
                    // Near the start the raw target can be negative, for example 10 000 − 15 000 =
                    // −5 000, and clampPosition receives that value before seekTo does.
                    player.seekTo(activity.clampPosition(player.getCurrentPosition() - 15000L));
                    activity.setControlsVisible(true);
                    return;
                }
            case 8:
                {
                    VideoPlayer player = activity.player;
                    if (player == null) {
                        Checks.throwUninitializedProperty("player");
                        throw null;
                    }
                    // Case 8 is the forward mirror of case 7: at 60 000 ms the raw target is 75
                    // 000, which clampPosition receives before seekTo.
                    player.seekTo(activity.clampPosition(player.getCurrentPosition() + 15000L));
                    activity.setControlsVisible(true);
                    return;
                }
            case 9:
                {
                    VideoPlayer player = activity.player;
                    if (player == null) {
                        Checks.throwUninitializedProperty("player");
                        throw null;
                    }
                    // The playing state is read before any change, and playWhenReady is then set
                    // to its opposite, so one click toggles between play and pause.
                    boolean playing = player.isPlaying();
                    VideoPlayer player1 = activity.player;
                    if (playing) {
                        if (player1 == null) {
                            Checks.throwUninitializedProperty("player");
                            throw null;
                        }
                        player1.setPlayWhenReady(false);
                    } else {
                        if (player1 == null) {
                            Checks.throwUninitializedProperty("player");
                            throw null;
                        }
                        player1.setPlayWhenReady(true);
                    }
                    VideoPlayer player2 = activity.player;
                    if (player2 == null) {
                        Checks.throwUninitializedProperty("player");
                        throw null;
                    }
                    // Controls visibility follows isPlaying as read after the change, not the
                    // value read before it.
                    activity.setControlsVisible(player2.isPlaying());
                    return;
                }
            case 10:
                {
                    // Toggles repeat-one and passes the new state on as the repeat mode
                    int repeatMode = (activity.repeatOne ^= true) ? 1 : 0;
                    VideoPlayer player = activity.player;
                    if (player == null) {
                        Checks.throwUninitializedProperty("player");
                        throw null;
                    }
                    player.setRepeatMode(repeatMode);
                    ActivityBinding binding = activity.binding;
                    if (binding == null) {
                        Checks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // The button shows white while repeat-one is on
                    // and grey while it is off.
                    binding.repeatButton.setImageTintList(MainActivity.tint(activity.repeatOne ? Color.WHITE
                            : Color.rgb(113, 113, 113)));
                    // The controls are shown after every repeat toggle, whichever way it went.
                    activity.setControlsVisible(true);
                    return;
                }
            case 11:
                {
                    // muted keeps the old value while the field is flipped, and the volume target
                    // comes from the old value: not muted gives 0.0, muted gives 1.0.
                    boolean muted = activity.muted;
                    activity.muted = !muted;
                    VideoPlayer player = activity.player;
                    if (player == null) {
                        Checks.throwUninitializedProperty("player");
                        throw null;
                    }
                    float target = !muted ? 0.0F : 1.0F;
                    // The thread check runs before the volume is read or changed.
                    player.verifyApplicationThread();
                    // The clamp keeps the volume within 0.0 to 1.0; both targets here already are,
                    // so it returns them unchanged.
                    float clamped = MathUtils.clamp(target, 0.0F, 1.0F);
                    // When the volume already equals the target, no message is sent and no
                    // listener is notified, so a repeated value raises no duplicate events.
                    if (player.volume != clamped) {
                        player.volume = clamped;
                        // The new volume is first sent as a message and then posted to listeners,
                        // and both happen only inside the change check.
                        player.eventBus.sender.newMessage(32, clamped).send();
                        player.listeners.postAndFlush(22, new VolumeUpdateAction(clamped));
                    }
                    ActivityBinding binding = activity.binding;
                    if (binding == null) {
                        Checks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // The icon and tint read the flipped field: muted shows the off icon in grey,
                    // and unmuted shows the up icon in white.
                    binding.volumeButton.setImageResource(activity.muted ? R.drawable.ic_volume_off
                            : R.drawable.ic_volume_up);
                    ActivityBinding binding1 = activity.binding;
                    if (binding1 == null) {
                        Checks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    binding1.volumeButton.setImageTintList(MainActivity.tint(activity.muted
                            ? Color.rgb(113, 113, 113) : Color.WHITE));
                    activity.setControlsVisible(true);
                    return;
                }
            case 12:
                {
                    // Controls are hidden before the panel flips, so the panel never changes while
                    // they are showing.
                    activity.setControlsVisible(false);
                    ActivityBinding binding = activity.binding;
                    if (binding == null) {
                        Checks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    View panel = binding.controlsPanel;
                    // This flips the panel between VISIBLE and
                    // GONE (8). Controls are hidden first, whichever way the panel goes.
                    panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    ActivityBinding binding1 = activity.binding;
                    if (binding1 == null) {
                        Checks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // The visibility is read again after the flip; only when the panel ended up
                    // GONE are the controls shown again.
                    if (binding1.controlsPanel.getVisibility() == View.GONE) {
                        activity.showControls();
                    }
                    return;
                }
            case 13:
                {
                    // Unlike case 6, this stops web loading without first checking
                    // webLoadingActive.
                    activity.stopWebLoading();
                    activity.setControlsVisible(true);
                    return;
                }
            case 14:
                // The same kind of guard as cases 1 and 2, with a longer 1600 ms toast and a
                // different message.
                if (activity.selectedApi == null) {
                    activity.showMessage(1600L,
                            "请先在接口管理中选择API接口");
                } else {
                    View root = activity.getLayoutInflater().inflate(R.layout.dialog_search, null, false);
                    int viewId = R.id.btnCloseSearch;
                    ImageButton closeButton = (ImageButton) Preconditions.findRequiredView(root, R.id.btnCloseSearch);
                    if (closeButton != null) {
                        viewId = R.id.btnSubmitSearch;
                        TextView submitButton = (TextView) Preconditions.findRequiredView(root, R.id.btnSubmitSearch);
                        if (submitButton != null) {
                            viewId = R.id.editKeyword;
                            EditText keywordInput = (EditText) Preconditions.findRequiredView(root, R.id.editKeyword);
                            if (keywordInput != null) {
                                LinearLayout layout;
                                // The four-argument DialogBinding holds the close button, submit
                                // button and keyword input for the submit paths.
                                DialogBinding dialogBinding = new DialogBinding(layout = (LinearLayout) root, closeButton, submitButton, keywordInput);
                                Dialog dialog = activity.createDialog(layout);
                                // The input is prefilled with the current keyword and the cursor
                                // moved to its end: a keyword of length 3 puts the cursor at 3,
                                // and an empty keyword puts it at 0.
                                keywordInput.setText(activity.searchKeyword);
                                keywordInput.setSelection(keywordInput.getText().length());
                                closeButton.setOnClickListener(new DismissDialogClickListener(dialog, 2));
                                // The submit button and the keyboard action below get the same
                                // binding and dialog, so either one can submit the search.
                                submitButton.setOnClickListener(new DialogClickListener(activity, dialogBinding, dialog, 1));
                                keywordInput.setOnEditorActionListener(new EditorActionHandler(activity, dialogBinding, dialog));
                                dialog.show();
                                activity.setDialogWidth(dialog, 0.95F);
                                // Focus is requested after show(), and the soft input is made
                                // always visible, so the keyboard opens with the dialog.
                                // A dialog with no window skips only the keyboard step.
                                keywordInput.requestFocus();
                                Window window = dialog.getWindow();
                                if (window != null) {
                                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                }
                                return;
                            }
                        }
                    }
                    ErrorLogger.logError("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
                }
                return;
            case 15:
                {
                    // Case 15 has three outcomes: no current episode gives one toast, an episode
                    // with no play URLs gives another, and only an episode with at least one URL
                    // is played.
                    Episode episode = activity.currentEpisode;
                    if (episode == null) {
                        activity.showMessage(1000L,
                                "当前没有正在播放的影片");
                    } else if (episode.playUrls.isEmpty()) {
                        activity.showMessage(1000L, "该影片暂无播放地址");
                    } else {
                        // The episode is replayed as is, with true passed as the second argument
                        // to playEpisode.
                        activity.playEpisode(episode, true);
                    }
                    return;
                }
            case 16:
                {
                    // Case 16 hides the content view and shows the speed overlay.
                    ActivityBinding binding = activity.binding;
                    if (binding == null) {
                        Checks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // Cases 16 and 17 are opposites: one swaps content for the speed choice, the
                    // other swaps back. Each sets both views, so exactly one of the two is visible
                    // afterward.
                    binding.contentView.setVisibility(View.GONE);
                    ActivityBinding binding1 = activity.binding;
                    if (binding1 == null) {
                        Checks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    binding1.speedOverlay.setVisibility(View.VISIBLE);
                    return;
                }
            case 17:
                {
                    // Case 17 is the reverse of case 16: the overlay is hidden first, then the
                    // content view is shown.
                    ActivityBinding binding = activity.binding;
                    if (binding == null) {
                        Checks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    binding.speedOverlay.setVisibility(View.GONE);
                    ActivityBinding binding1 = activity.binding;
                    if (binding1 == null) {
                        Checks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    binding1.contentView.setVisibility(View.VISIBLE);
                    return;
                }
            case 18:
                {
                    // Case 18 only hides the search panel, without the visibility check that the
                    // default branch does.
                    activity.hideSearchPanel();
                    return;
                }
            case 19:
                {
                    // Unlike case 6, this changes no view visibility and stops no loading; it only
                    // loads or reloads the page.
                    String url = activity.webUrl;
                    if (url != null && !StringUtils.isBlank(url)) {
                        // If the page was loaded before, it is reloaded; otherwise the flag is set
                        // and the URL loaded for the first time.
                        if (activity.webLoaded) {
                            ActivityBinding binding = activity.binding;
                            if (binding == null) {
                                Checks.throwUninitializedProperty("binding");
                                throw null;
                            }
                            binding.webView.reload();
                        } else {
                            activity.webLoaded = true;
                            ActivityBinding binding = activity.binding;
                            if (binding == null) {
                                Checks.throwUninitializedProperty("binding");
                                throw null;
                            }
                            binding.webView.loadUrl(url);
                        }
                    } else {
                        // The same toast as case 6 when the URL is null or blank.
                        activity.showMessage(1200L, "暂无地址");
                    }
                    return;
                }
            case 20:
                {
                    // Cases 20 and 21 only show a toast, with no check and no change of state.
                    activity.showMessage(1400L, "请添加后再使用API资源");
                    return;
                }
            case 21:
                {
                    activity.showMessage(1400L, "请添加后再使用订阅");
                    return;
                }
            default:
                {
                    // The default branch runs for any actionId outside 0 to 21.
                    ActivityBinding binding = activity.binding;
                    if (binding == null) {
                        Checks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // A visible search panel is closed first; otherwise the controls are shown
                    // only when the activity reports a selected API.
                    if (binding.searchPanel.getVisibility() == View.VISIBLE) {
                        activity.hideSearchPanel();
                    } else {
                        activity.setControlsVisible(activity.hasSelectedApi());
                    }
                    return;
                }
        }
    }
}

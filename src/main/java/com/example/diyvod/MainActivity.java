/*
 * Runs the app's main screen: a three-column grid of videos paged from the selected video API, the
 * subscription and API lists kept in stored preferences, a video player with auto-hiding controls,
 * a web page layer and several dialogs. onCreate builds the views, stores, player and grid, then
 * restoreSources rebuilds the stored choices and, if an API is selected, loads its categories and
 * first page, while the main config is fetched in the background and later passed to applyConfig.
 * Grid pages come back through onVideoPage, where loadGeneration discards answers from a
 * superseded load and pageLoading stops two next-page requests from overlapping. A subscription's
 * own config is overlaid on baseConfig by withSourceConfig, so baseConfig must be kept separate
 * from what is shown.
 */
package com.example.diyvod;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActivityAwareComparator;
import unnamed.ActivityBinding;
import unnamed.ActivityResultHandler;
import unnamed.ApiDialogCallback;
import unnamed.ApiEntry;
import unnamed.SubscriptionEntry;
import unnamed.ApiSelectClickListener;
import unnamed.BackgroundTask;
import unnamed.CardClickListener;
import unnamed.CardItem;
import unnamed.Category;
import unnamed.ChannelInfo;
import unnamed.ConfigStore;
import unnamed.DialogBinding;
import unnamed.DialogClickListener;
import unnamed.DialogViews;
import unnamed.DismissDialogClickListener;
import unnamed.Done;
import unnamed.Episode;
import unnamed.GridLoadMoreListener;
import unnamed.HideControlsTask;
import unnamed.ImageLoader;
import unnamed.IntHolder;
import unnamed.ItemOrderComparator;
import unnamed.MainActivityClickListener;
import unnamed.MainConfig;
import unnamed.MediaSelection;
import unnamed.MediaSourceRequest;
import unnamed.PlayType;
import unnamed.PlayUrl;
import unnamed.PlayUrlClickListener;
import unnamed.PlayerEventListener;
import unnamed.PosterClickListener;
import unnamed.ResultContract;
import unnamed.ResultLauncher;
import unnamed.ResultRegistry;
import unnamed.StartupAdTask;
import unnamed.StringUtils;
import unnamed.SubscriptionSelectHandler;
import unnamed.UpdateClickListener;
import unnamed.UpdateDialogViews;
import unnamed.VideoPlayer;
import unnamed.VodApi;
import unnamed.VodListAdapter;
import unnamed.VodResultCallback;

/** The start: home grid of the selected video API, sources, player, web page and dialogs. */
public final class MainActivity extends Activity {

    /**
     * Set first in onCreate; every view access goes through it, so no other method may run before
     * onCreate.
     */
    public ActivityBinding binding;
    public VideoPlayer player;
    /**
     * Runs on the main looper: it carries the toast cancels and the control hide timer, and
     * onDestroy clears everything posted to it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single instance, so cancelHideTimer's removeCallbacks finds the same runnable that
     * setControlsVisible posted.
     */
    public final HideControlsTask hideRunnable = new HideControlsTask(this);
    /**
     * Set to true each time playMedia starts an item.
     */
    public boolean controlsAutoHide;
    public boolean repeatOne;
    public boolean muted;
    public boolean isPortrait;
    public boolean autoRotate = true;
    public boolean webLoaded;
    /**
     * Raised by the WebViewClient when a page starts and lowered when it finishes or when
     * stopWebLoading runs.
     */
    public boolean webLoadingActive;
    public String webUrl;
    /**
     * Null means no API is chosen; hasSelectedApi, onBackPressed and restoreSources test for that,
     * and the API list marks the entry that keysMatch pairs with it.
     */
    public String selectedApi;
    public ArrayList<Category> categories = new ArrayList<>();
    /**
     * Zero means all categories: loadVideos then sends no "t" parameter and applyCategory shows
     * the "全部" label.
     */
    public int selectedCategoryId;
    public String searchKeyword = "";
    /**
     * The last page loaded, 0 before the first; the next request asks for currentPage + 1.
     */
    public int currentPage;
    public int maxPages = 1;
    /** True while a page of videos is being loaded. */
    public boolean pageLoading;
    /**
     * Raised on each reset load and handed to the callbacks; a page whose generation differs is
     * dropped, so after a reset to generation 3 a late generation 2 page never lands in the new
     * grid.
     */
    public int loadGeneration;
    public Episode currentEpisode;
    public String currentUrl;
    public String currentUrlLabel;
    public String currentChannelName;
    /**
     * Line index of the episode last played; playEpisode clamps it to the episode's line count
     * when opening the picker.
     */
    public int currentSourceIndex;
    public int currentEpisodeIndex;
    /**
     * Matched by exact text against the speed option labels in refreshSpeedList, so only the
     * strings built in onCreate get a mark.
     */
    public String currentSpeed = "1.0x";
    public ResultRegistry registry;
    public ResultLauncher launcher;
    /**
     * Holds the preference keys "subscriptions", "api_resources" and "selected_api_name" plus the
     * stored selections read in this class.
     */
    public ConfigStore interfaceRepository;
    public ConfigStore appConfigRepository;
    /**
     * Four worker threads run the config, category, page and subscription fetches; onDestroy shuts
     * them down.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(4);
    /**
     * Built with an empty base URL and given full URLs: the config URL and each subscription URL.
     */
    public VodApi interfaceClient;
    /**
     * Null until switchApi runs, and loadVideos does nothing while it is null; each switchApi
     * replaces it.
     */
    public VodApi vodClient;
    public ArrayList<SubscriptionEntry> subscriptions = new ArrayList<>();
    public ArrayList<ApiEntry> apiEntries = new ArrayList<>();
    /**
     * The main config's raw subscription list, kept as received by applyConfig.
     */
    public List configSubscriptions = new ArrayList();
    /**
     * Looked up by normalizeKey of a subscription URL in selectSubscription; restoreSources fills
     * it from the stored configs.
     */
    public final Map<String, MainConfig> subscriptionConfigs = new HashMap<>();
    /**
     * Null when the active subscription has no config, in which case withSourceConfig returns the
     * base unchanged.
     */
    public MainConfig activeConfig;
    /**
     * An empty placeholder until applyConfig stores the real config, so a subscription chosen
     * before then is overlaid on empty strings and lists.
     */
    public MainConfig baseConfig = new MainConfig("", "", "", "", new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), null);
    public boolean startupAdShown;
    public boolean updateShown;
    public VodListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before anything below touches a view.
        binding = ActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        interfaceRepository = new ConfigStore(this, 1);
        appConfigRepository = new ConfigStore(this, 0);
        interfaceClient = new VodApi("", executor, handler);
        player = new VideoPlayer(this);
        // The listener is added before the player is attached to its view and given media.
        player.addListener(new PlayerEventListener(this));
        binding.playerView.setPlayer(player);
        registry = new ResultRegistry(this);
        // Results for this launcher come back through onActivityResult, which offers them to the
        // registry first.
        launcher = registry.register("local_file", new ResultContract(), new ActivityResultHandler(this, 2));
        adapter = new VodListAdapter(this);
        // The same layout manager is handed to the scroll listener, so both use the grid's three
        // columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.vodGrid.setLayoutManager(layoutManager);
        binding.vodGrid.setAdapter(adapter);
        binding.vodGrid.addOnScrollListener(new GridLoadMoreListener(this, layoutManager));
        // Only tracks whether a page is loading; navigation itself stays with the WebView.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                webLoadingActive = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                webLoadingActive = false;
            }
        });
        // Each listener gets its button's position in this array, so reordering it changes which
        // action a button runs; onBackPressed relies on index 13 being btnWebBack.
        int[] buttons = {R.id.btnAbout, R.id.btnSource, R.id.btnCategories, R.id.btnInterfaces, R.id.btnApis, R.id.btnExternal,
                R.id.btnWeb, R.id.btnRewind, R.id.btnForward, R.id.btnPlayPause, R.id.btnRepeat, R.id.btnVolume, R.id.btnPanel,
                R.id.btnWebBack, R.id.btnSearch, R.id.btnReplay, R.id.btnSpeed, R.id.btnSpeedClose, R.id.btnCloseSearchPanel,
                R.id.btnWebReload};
        for (int i = 0; i < buttons.length; i++) {
            findViewById(buttons[i]).setOnClickListener(new MainActivityClickListener(this, i));
        }
        // Each label also gives the rate: "1.5x" loses its "x" and parses to 1.5f, and the same
        // text is what refreshSpeedList compares with currentSpeed.
        String[] speeds = {"0.5x", "1.0x", "1.5x", "2.0x"};
        for (String speed : speeds) {
            TextView option = textButton(speed);
            option.setOnClickListener(new PosterClickListener(this, new MediaSelection(speed, Float.parseFloat(speed.replace("x", "")))));
            binding.speedList.addView(option);
        }
        // Stored choices are restored before the config request, so they show first; applyConfig
        // later seeds the lists only where nothing is stored.
        restoreSources();
        // The main config URL comes from a string resource and is fetched on the executor.
        executor.execute(new BackgroundTask(interfaceClient, getString(R.string.config_url), new ActivityResultHandler(this, 1), 0));
    }

    @Override
    protected void onDestroy() {
        // Null removes every pending callback and message, so no hide timer or toast cancel runs
        // after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        // Interrupts running fetches and drops queued ones; their results are not needed once the
        // screen is destroyed.
        executor.shutdownNow();
        player.release();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The registry gets the first chance; only results it does not claim go to the default
        // handling.
        if (!registry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Back closes the web page or the search panel, or brings back the player's hidden controls; else it leaves. */
    @Override
    public void onBackPressed() {
        if (binding.webLayer.getVisibility() == View.VISIBLE) {
            // Index 13 is btnWebBack's position in the onCreate button array, so Back acts like
            // that button.
            new MainActivityClickListener(this, 13).onClick(null);
        } else if (binding.searchPanel.getVisibility() == View.VISIBLE || binding.playerArea.getVisibility() == View.VISIBLE
                && binding.controls.getVisibility() != View.VISIBLE && hasSelectedApi()) {
            new MainActivityClickListener(this, -1).onClick(null);
        } else {
            super.onBackPressed();
        }
    }

    /** Stored subscriptions, their configs, APIs and the stored API selection; the grid loads from the selected API. */
    private void restoreSources() {
        // Both lists are loaded before the selection so the sort that puts the selected entry
        // first has entries to order.
        loadSubscriptions();
        loadManagedApis();
        JSONObject storedConfigs = interfaceRepository.getSubscriptionConfigs();
        for (Iterator<String> keys = storedConfigs.keys(); keys.hasNext(); ) {
            String key = keys.next();
            JSONObject stored = storedConfigs.optJSONObject(key);
            // Values that are not JSON objects are skipped.
            if (stored != null) {
                subscriptionConfigs.put(key, ConfigStore.parseApiConfig(stored).config);
            }
        }
        // With no active subscription the name is null, normalizeKey turns it into "" and the
        // lookup normally finds nothing, leaving the base config shown.
        selectSubscription(getActiveSubscriptionName());
        refreshApiSelection();
        if (selectedApi != null) {
            // switchApi clears the filter and keyword, so the categories and first page below load
            // unfiltered.
            switchApi(selectedApi);
            loadCategories();
            loadVideos(true);
        }
    }

    // ---- statics used by the listeners

    public static ColorStateList tint(int argb) {
        return ColorStateList.valueOf(argb);
    }

    public static String normalizeKey(String key) {
        // Trims spaces, strips trailing '/' and lowercases, so URLs differing only in those ways
        // compare equal; null becomes "".
        return StringUtils.trimEnd(key == null ? "" : key.trim(), '/').toLowerCase(Locale.ROOT);
    }

    /**
     * Because null normalizes to "", a null key matches an empty or blank one.
     */
    public static boolean keysMatch(String a, String b) {
        return normalizeKey(a).equals(normalizeKey(b));
    }

    public static boolean isValidUrl(String url) {
        return url != null && !StringUtils.isBlank(url)
                && (StringUtils.startsWith(url.trim(), "http://", true) || StringUtils.startsWith(url.trim(), "https://", true));
    }

    public static PlayType detectPlayType(String url) {
        String path = StringUtils.substringBefore(url == null ? "" : url.trim(), '?').toLowerCase(Locale.ROOT);
        // HLS is tested first, so such a path is never treated as a plain file.
        if (StringUtils.isHlsPath(path)) {
            return PlayType.M3U8;
        }
        for (String ext : new String[]{".mp4", ".m4v", ".mkv", ".flv", ".mov", ".avi", ".webm", ".ts", ".3gp", ".mp3", ".m4a", ".aac"}) {
            if (path.endsWith(ext)) {
                return PlayType.VIDEO;
            }
        }
        // Any other path, including one without an extension, is treated as a web page.
        return PlayType.WEB;
    }

    /** Search submitted: the keyword filters the grid from page 1. */
    public static void submitSearch(MainActivity activity, DialogBinding binding, Dialog dialog) {
        activity.hideKeyboard(binding.input);
        // The keyword is trimmed; a blank keyword clears the search.
        activity.searchKeyword = StringUtils.trim(binding.input.getText()).toString();
        dialog.dismiss();
        // The category label stays when a category is chosen, and the grid restarts at page 1 with
        // the new keyword.
        activity.applyCategory(activity.selectedCategoryId != 0);
        activity.loadVideos(true);
    }

    /** A line tab was chosen in the picker: only its episodes show, and its tab is marked. */
    public static void selectLine(ArrayList containers, IntHolder selection, MainActivity activity) {
        for (int i = 0; i < containers.size(); i++) {
            // Each container carries its tab TextView as its tag, as set in playEpisode.
            View container = (View) containers.get(i);
            boolean selected = i == selection.value;
            container.setVisibility(selected ? View.VISIBLE : View.GONE);
            activity.styleOption((TextView) container.getTag(), selected);
        }
    }

    /** Order after "selected first": checked valid, unchecked, then invalid. */
    public static int rankOf(MainActivity activity, String key) {
        Boolean valid = null;
        for (ApiEntry entry : activity.apiEntries) {
            // Later matches overwrite earlier ones and subscriptions are checked after APIs, so a
            // matching subscription decides the rank.
            if (keysMatch(entry.url, key)) {
                valid = entry.valid;
            }
        }
        for (SubscriptionEntry entry : activity.subscriptions) {
            if (keysMatch(entry.url, key)) {
                valid = entry.valid;
            }
        }
        // Valid gives 0, no match or an untested entry gives 1, invalid gives 2.
        return valid == null ? 1 : valid ? 0 : 2;
    }

    /** The base config with a subscription's own logo, name, web page and ads where it gives them. */
    public static MainConfig withSourceConfig(MainConfig base, MainConfig override) {
        if (override == null) {
            return base;
        }
        // Startup video, subscriptions, API resources and version always come from the base; an ad
        // list replaces the base one only when non-empty, so an override with no banners keeps the
        // base banners.
        return new MainConfig(pick(override.logoUrl, base.logoUrl), pick(override.appName, base.appName), pick(override.webUrl, base.webUrl),
                base.startupVideoUrl, override.popupAds.isEmpty() ? base.popupAds : override.popupAds,
                override.bannerAds.isEmpty() ? base.bannerAds : override.bannerAds, base.subscriptions, base.apiResources, base.appVersion);
    }

    private static String pick(String value, String fallback) {
        // Null or blank values fall back.
        return value == null || StringUtils.isBlank(value) ? fallback : value;
    }

    // ---- small UI helpers

    public void showMessage(long durationMs, String text) {
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        toast.show();
        // The toast is cancelled after durationMs, so 1500L cuts it off at 1.5 s if it is still
        // showing.
        handler.postDelayed(toast::cancel, durationMs);
    }

    public Dialog createDialog(View content) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        // Touching outside dismisses it; showUpdateDialog turns this off again.
        dialog.setCanceledOnTouchOutside(true);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.rgb(32, 32, 32)));
        }
        return dialog;
    }

    public void setDialogWidth(Dialog dialog, float fraction) {
        if (dialog.getWindow() != null) {
            // Width is a fraction of the screen width: 1080 px at 0.95 gives 1026 px; both callers
            // set it after show().
            dialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * fraction), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public int dp(int value) {
        // Converted by display density and truncated: at density 2.0, dp(12) is 24 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public String getDisplayName(Uri uri) {
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            // Returns "" when there is no row, the name column is null, or the provider throws.
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // A provider without display names gives none.
        }
        return "";
    }

    public void openUrl(String url) {
        try {
            // When no app can handle the URL, a 1.5 s message replaces the crash.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (RuntimeException e) {
            showMessage(1500L, "无法打开：" + url);
        }
    }

    private TextView textButton(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(dp(12), dp(8), dp(12), dp(8));
        return view;
    }

    public void styleOption(TextView view, boolean selected) {
        view.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        // Selected options are bold and amber, others plain white.
        view.setTextColor(selected ? Color.rgb(255, 196, 0) : Color.WHITE);
    }

    // ---- player

    public void playMedia(MediaSourceRequest item, String title) {
        controlsAutoHide = true;
        // The item is set before prepare and play so playback starts from it; the player area
        // shows afterwards.
        player.setMediaItem(item);
        player.prepare();
        player.play();
        binding.videoTitle.setText(title);
        binding.playerArea.setVisibility(View.VISIBLE);
    }

    /** Opens the line and episode picker; a replay starts the current episode again instead. */
    public void playEpisode(Episode episode, boolean replay) {
        // Compared by reference, so an equal but separate episode object counts as a new one and
        // opens on the first line.
        boolean current = episode == currentEpisode;
        View root = getLayoutInflater().inflate(R.layout.dialog_episodes, null, false);
        ScrollView scroll = root.findViewById(R.id.episodeScroll);
        LinearLayout tabs = root.findViewById(R.id.lineTabs);
        LinearLayout lines = root.findViewById(R.id.episodeLines);
        ((TextView) root.findViewById(R.id.tvEpisodeTitle)).setText(episode.title);
        Dialog dialog = createDialog(root);
        root.findViewById(R.id.btnCloseEpisodes).setOnClickListener(new DismissDialogClickListener(dialog, 11));
        DialogBinding pickerBinding = new DialogBinding(root, scroll);
        // The stored line is clamped to the episode's lines: index 3 with 2 lines gives 1; with no
        // lines it is -1 or 0 and no tab exists.
        int selectedLine = current ? Math.min(currentSourceIndex, episode.playUrls.size() - 1) : 0;
        IntHolder selection = new IntHolder();
        selection.value = selectedLine;
        // Parallel per-line lists: containers holds each line's episode column, marked holds that
        // line's current button or null.
        ArrayList containers = new ArrayList();
        ArrayList marked = new ArrayList();
        View currentButton = null;
        for (int lineIndex = 0; lineIndex < episode.playUrls.size(); lineIndex++) {
            ChannelInfo channel = (ChannelInfo) episode.playUrls.get(lineIndex);
            LinearLayout container = new LinearLayout(this);
            container.setOrientation(LinearLayout.VERTICAL);
            View markedButton = null;
            for (int episodeIndex = 0; episodeIndex < channel.urls.size(); episodeIndex++) {
                PlayUrl playUrl = (PlayUrl) channel.urls.get(episodeIndex);
                // An episode without a label is named by its 1-based position, e.g. "第3集" for
                // index 2.
                TextView button = textButton(StringUtils.isBlank(playUrl.label) ? "第" + (episodeIndex + 1) + "集" : playUrl.label);
                // Uses the stored line index unclamped, so a current episode on a line that no
                // longer exists gets no mark.
                boolean isCurrent = current && lineIndex == currentSourceIndex && episodeIndex == currentEpisodeIndex;
                styleOption(button, isCurrent);
                button.setOnClickListener(new PlayUrlClickListener(this, playUrl, episode, channel, lineIndex, episodeIndex, dialog));
                container.addView(button);
                if (isCurrent) {
                    markedButton = button;
                    currentButton = button;
                }
            }
            marked.add(markedButton);
            TextView tab = textButton(channel.name);
            container.setTag(tab);
            // The tab's listener is given the shared selection, the per-line lists and the picker
            // views.
            tab.setOnClickListener(new ApiSelectClickListener(selection, lineIndex, marked, lineIndex, tab, containers, this, pickerBinding));
            tabs.addView(tab);
            containers.add(container);
            lines.addView(container);
        }
        // Shows only the selected line before the dialog appears.
        selectLine(containers, selection, this);
        // A replay clicks the current episode without showing the picker; with no current button
        // it falls through and the picker opens.
        if (replay && currentButton != null) {
            currentButton.performClick();
            return;
        }
        dialog.show();
        setDialogWidth(dialog, 0.95f);
        if (currentButton != null) {
            // Posted to the scroll view's queue so it runs after the dialog has been shown.
            scroll.post(new BackgroundTask(pickerBinding, currentButton, this, 6));
        }
    }

    public long clampPosition(long positionMs) {
        long duration = player.getDuration();
        long clamped = Math.max(0L, positionMs);
        // Duration 60000: -500 gives 0 and 70000 gives 60000; a negative duration only keeps the
        // lower bound.
        return duration >= 0 ? Math.min(clamped, duration) : clamped;
    }

    /** Shows the controls, which hide again after 3 s, or hides them. */
    public void setControlsVisible(boolean visible) {
        // The old timer is removed first, so an earlier hide cannot cut the new 3 s short.
        cancelHideTimer();
        binding.controls.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            handler.postDelayed(hideRunnable, 3000L);
        }
    }

    public void showControls() {
        // Shows the controls without starting the hide timer.
        binding.controls.setVisibility(View.VISIBLE);
    }

    /** Playing: controls that show hide again after 3 s; hidden ones stay hidden. */
    public void toggleControls() {
        setControlsVisible(binding.controls.getVisibility() == View.VISIBLE);
    }

    public void cancelHideTimer() {
        handler.removeCallbacks(hideRunnable);
    }

    public void hideSystemUi() {
        // Before Android 11 the legacy flags hide the bars; from Android 11 the insets controller
        // does.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            return;
        }
        WindowInsetsController controller = getWindow().getInsetsController();
        if (controller != null) {
            controller.hide(WindowInsets.Type.systemBars());
        }
    }

    public void resetPlayer() {
        player.stop();
        // Stops playback and drops the queued items.
        player.clearMediaItems();
    }

    public void stopWebLoading() {
        binding.webView.stopLoading();
        // The flag is cleared here as well because a stopped load may not reach onPageFinished.
        webLoadingActive = false;
        binding.webLayer.setVisibility(View.GONE);
    }

    public void hideSearchPanel() {
        binding.searchPanel.setVisibility(View.GONE);
    }

    public boolean hasSelectedApi() {
        return selectedApi != null;
    }

    public void onEpisodeClicked(Episode episode) {
        new ActivityResultHandler(this, 0).invoke(episode);
    }

    public void refreshSpeedLabel() {
        binding.speedLabel.setText(currentSpeed);
    }

    public void refreshSpeedList() {
        for (int i = 0; i < binding.speedList.getChildCount(); i++) {
            TextView option = (TextView) binding.speedList.getChildAt(i);
            // Marks only the option whose text exactly equals currentSpeed.
            styleOption(option, option.getText().toString().equals(currentSpeed));
        }
    }

    /** Back from the speed choice to the page the player is on. */
    public void showPlayer() {
        binding.contentView.setVisibility(View.VISIBLE);
    }

    public void hideSpeedOverlay() {
        binding.speedOverlay.setVisibility(View.GONE);
    }

    public void navigateHome() {
        // Closes the speed overlay and shows the content view.
        binding.speedOverlay.setVisibility(View.GONE);
        binding.contentView.setVisibility(View.VISIBLE);
    }

    // ---- config

    /** Applies the main config as the base, under the active subscription's own; then the forced update or the startup ad. */
    public void applyConfig(MainConfig config) {
        // Saved before the overlay so later subscription changes overlay on this config.
        baseConfig = config;
        applySources(withSourceConfig(config, activeConfig));
        configSubscriptions = config.subscriptions;
        // Seeds the list only when nothing is stored and the list is empty; a stored list, even an
        // empty one, wins.
        if (!interfaceRepository.prefs.contains("subscriptions") && subscriptions.isEmpty()) {
            for (Object each : config.subscriptions) {
                SubscriptionEntry sub = (SubscriptionEntry) each;
                // Each subscription's API list is copied into a new list.
                subscriptions.add(new SubscriptionEntry(sub.url, sub.valid, sub.latencyMs, new ArrayList(sub.apis)));
            }
        }
        if (!interfaceRepository.prefs.contains("api_resources") && apiEntries.isEmpty()) {
            apiEntries.addAll(config.apiResources);
        }
        String version = config.appVersion == null ? "" : config.appVersion.version;
        // Any difference from the installed version, not only a newer one, prompts an update; if
        // versionName fails it returns "", so any non-blank version prompts.
        if (!StringUtils.isBlank(version) && !version.equals(versionName())) {
            // The update prompt takes precedence: the startup ad runs only when no update is
            // shown.
            showUpdateDialog(config.appVersion.url);
        } else if (!startupAdShown) {
            new StartupAdTask(this, 0).invoke();
        }
    }

    /** Shows a config: name, web page, logo and banner ads; the base config stays. */
    public void applySources(MainConfig config) {
        // A blank name falls back to the app_name resource.
        binding.appTitle.setText(StringUtils.isBlank(config.appName) ? getString(R.string.app_name) : config.appName);
        webUrl = config.webUrl;
        // The logo is hidden when its URL is blank, but the load is still requested.
        binding.logoView.setVisibility(StringUtils.isBlank(config.logoUrl) ? View.GONE : View.VISIBLE);
        ImageLoader.loadPoster(bitmap -> Done.INSTANCE, binding.logoView, config.logoUrl, false);
        // The row is emptied before rebuilding, so repeated calls do not duplicate banners.
        binding.bannerRow.removeAllViews();
        for (Object each : config.bannerAds) {
            CardItem ad = (CardItem) each;
            ImageView banner = new ImageView(this);
            banner.setScaleType(ImageView.ScaleType.CENTER_CROP);
            banner.setOnClickListener(new CardClickListener(this, ad, 1));
            // Each banner is 240 × 64 dp with an 8 dp start margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(240), dp(64));
            params.setMarginStart(dp(8));
            binding.bannerRow.addView(banner, params);
            ImageLoader.loadPoster(bitmap -> Done.INSTANCE, banner, ad.imageUrl, false);
        }
        binding.bannerScroll.setVisibility(config.bannerAds.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    private void showUpdateDialog(String url) {
        if (updateShown) {
            return;
        }
        // Marked before showing, so the prompt appears at most once per activity instance.
        updateShown = true;
        UpdateDialogViews views = new UpdateDialogViews(getLayoutInflater().inflate(R.layout.dialog_force_update, null, false));
        Dialog dialog = createDialog(views.root);
        // Neither Back nor an outside touch closes it; only its button acts.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        views.buttonText.setText(getString(R.string.force_update_button));
        views.buttonLayout.setOnClickListener(new UpdateClickListener(this, url, views, dialog, 0));
        dialog.show();
        setDialogWidth(dialog, 0.9f);
    }

    // ---- sources

    public void loadSubscriptions() {
        String stored = interfaceRepository.prefs.getString("subscriptions", null);
        // Without a stored key the current list is kept, so applyConfig may seed it.
        if (stored == null) {
            return;
        }
        // The list is cleared before parsing, so a failure partway keeps the entries parsed before
        // it.
        subscriptions.clear();
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                JSONArray apis = item.optJSONArray("apis");
                // A missing "isValid" gives null, shown as untested; a missing latency gives -1,
                // and missing APIs an empty list.
                subscriptions.add(new SubscriptionEntry(item.optString("url"), item.has("isValid") ? item.optBoolean("isValid") : null,
                        item.optLong("latencyMs", -1L), ConfigStore.parseApiResourceList(apis == null ? new JSONArray() : apis)));
            }
        } catch (Exception e) {
            // A damaged list is dropped.
        }
        // Sorted only when a stored list was read.
        refreshSubscriptions();
    }

    public void loadManagedApis() {
        String stored = interfaceRepository.prefs.getString("api_resources", null);
        if (stored == null) {
            return;
        }
        // Cleared first, so a damaged stored list leaves no entries.
        apiEntries.clear();
        try {
            apiEntries.addAll(ConfigStore.parseApiResourceList(new JSONArray(stored)));
        } catch (Exception e) {
            // A damaged list is dropped.
        }
        refreshApiList();
    }

    public ArrayList<SubscriptionEntry> getSubscriptions() {
        return subscriptions;
    }

    public String getActiveSubscriptionName() {
        // A subscription name is returned only when the stored source is "subscription"; otherwise
        // null.
        return "subscription".equals(interfaceRepository.getSelectedSource()) ? interfaceRepository.getSelectedSubscription() : null;
    }

    /** The stored selection: the API in use. */
    public void refreshApiSelection() {
        selectedApi = interfaceRepository.getSelectedApiUrl();
        refreshApiList();
    }

    /** My APIs with the selected one first. */
    public void refreshApiList() {
        String name = interfaceRepository.prefs.getString("selected_api_name", null);
        Collections.sort(apiEntries, new ActivityAwareComparator(new ItemOrderComparator(selectedApi != null, this, name, 0), this, 0));
    }

    /** Subscriptions with the selected one first. */
    public void refreshSubscriptions() {
        String active = getActiveSubscriptionName();
        Collections.sort(subscriptions, new ActivityAwareComparator(new ItemOrderComparator(active != null, this, active, 2), this, 2));
    }

    /** The subscription in use ("" for none): its own config shows over the base while it is active. */
    public void selectSubscription(String url) {
        activeConfig = subscriptionConfigs.get(normalizeKey(url));
        applySources(withSourceConfig(baseConfig, activeConfig));
    }

    public void switchApi(String url) {
        selectedApi = url;
        // A new client replaces the old one; the filter is reset but nothing loads here, so
        // callers follow with loadCategories and loadVideos(true).
        vodClient = new VodApi(url, executor, handler);
        categories = new ArrayList<>();
        selectedCategoryId = 0;
        searchKeyword = "";
        applyCategory(false);
    }

    public void loadCategories() {
        LinkedHashMap params = new LinkedHashMap();
        params.put("ac", "list");
        // Tagged with the current generation, like the page requests.
        executor.execute(new BackgroundTask(vodClient, params, new VodResultCallback(this, null, 0, loadGeneration), 2));
    }

    public void onCategories(ArrayList<Category> loaded) {
        categories = loaded;
        // Reapplies the label so a chosen category shows its name once categories arrive.
        applyCategory(selectedCategoryId != 0);
    }

    /** Shows the current filter: category and keyword. */
    public void applyCategory(boolean filtered) {
        String name = "全部";
        // Without a filter the label stays "全部"; with several matching ids the last wins.
        for (Category category : categories) {
            if (filtered && category.id == selectedCategoryId) {
                name = category.name;
            }
        }
        // A keyword is appended after the category, e.g. "全部 · abc".
        binding.filterText.setText(StringUtils.isBlank(searchKeyword) ? name : name + " · " + searchKeyword);
        // The search panel shows only while a keyword is set.
        binding.searchPanel.setVisibility(StringUtils.isBlank(searchKeyword) ? View.GONE : View.VISIBLE);
    }

    /** Loads videos: {@code reset} starts again at page 1 with an empty grid, else the next page. */
    public void loadVideos(boolean reset) {
        if (vodClient == null) {
            return;
        }
        // A reset runs even while a page is loading; the raised generation makes the older answer
        // be ignored.
        if (reset) {
            loadGeneration++;
            currentPage = 0;
            maxPages = 1;
            adapter.setItems(new ArrayList<>());
        } else if (pageLoading) {
            return;
        }
        pageLoading = true;
        LinkedHashMap params = new LinkedHashMap();
        params.put("ac", "videolist");
        if (selectedCategoryId != 0) {
            params.put("t", selectedCategoryId);
        }
        // After page 2 has loaded this asks for page 3; a reset asks for page 1.
        params.put("pg", currentPage + 1);
        if (!StringUtils.isBlank(searchKeyword)) {
            params.put("wd", searchKeyword);
        }
        executor.execute(new BackgroundTask(vodClient, params, new VodResultCallback(this, null, 1, loadGeneration), 2));
    }

    public void onVideoPage(JSONObject page, int generation) {
        // A stale answer returns before touching pageLoading, so it cannot unblock a newer load.
        if (generation != loadGeneration) {
            return;
        }
        pageLoading = false;
        // A null page is a failure; the flag is already cleared so the next scroll can retry.
        if (page == null) {
            showMessage(1500L, "影片加载失败");
            return;
        }
        // Missing "page" counts as the requested page and missing "pagecount" as the current page.
        currentPage = page.optInt("page", currentPage + 1);
        maxPages = page.optInt("pagecount", currentPage);
        // The existing items are copied and the new page appended, so earlier pages stay in the
        // grid.
        ArrayList<Episode> items = new ArrayList<>(adapter.items);
        items.addAll(VodResultCallback.parseEpisodes(page.optJSONArray("list")));
        adapter.setItems(items);
    }

    private TextView addRow(LinearLayout container, String text) {
        TextView row = textButton(text);
        row.setBackgroundColor(Color.rgb(48, 48, 48));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(4);
        container.addView(row, params);
        return row;
    }

    private static String testStatus(Boolean valid, long latencyMs) {
        // Untested gives "未测速", invalid "不可用", valid with latency -1 "可用", and valid with 120 ms
        // "可用 120ms".
        return valid == null ? "未测速" : !valid ? "不可用" : latencyMs < 0 ? "可用" : "可用 " + latencyMs + "ms";
    }

    public void bindSubscriptionList(DialogViews views, Dialog dialog) {
        // Rows are rebuilt from scratch, so calling again after a change refreshes the list.
        views.listContainer.removeAllViews();
        views.emptyView.setVisibility(subscriptions.isEmpty() ? View.VISIBLE : View.GONE);
        views.emptyView.setOnClickListener(new MainActivityClickListener(this, 21));
        for (SubscriptionEntry subscription : subscriptions) {
            TextView row = addRow(views.listContainer, subscription.url + "\n" + testStatus(subscription.valid, subscription.latencyMs));
            // Tapping a row fetches that subscription's URL on the executor and hands the result,
            // the row's subscription and this dialog to the callback.
            row.setOnClickListener(v -> executor.execute(new BackgroundTask(interfaceClient, subscription.url,
                    new ApiDialogCallback(this, subscription, views, dialog), 5)));
        }
    }

    public void bindManagedApiList(DialogViews views, Dialog dialog) {
        views.listContainer.removeAllViews();
        views.emptyView.setVisibility(apiEntries.isEmpty() ? View.VISIBLE : View.GONE);
        views.emptyView.setOnClickListener(new MainActivityClickListener(this, 20));
        for (ApiEntry entry : apiEntries) {
            // The selected API gets a check mark; rows show name, URL and test status on three
            // lines.
            TextView row = addRow(views.listContainer, entry.name + (keysMatch(entry.url, selectedApi) ? " ✓" : "") + "\n" + entry.url
                    + "\n" + testStatus(entry.valid, entry.latencyMs));
            row.setOnClickListener(new DialogClickListener(this, entry, dialog, 4));
        }
    }

    /** One subscription's APIs: select (checked first) or collect into my APIs. */
    public void bindSubscriptionApiList(SubscriptionEntry subscription, DialogViews views, Dialog apiDialog, Dialog parentDialog) {
        views.listContainer.removeAllViews();
        // The empty view gets no click action here, unlike the other two lists.
        views.emptyView.setVisibility(subscription.apis.isEmpty() ? View.VISIBLE : View.GONE);
        for (Object each : subscription.apis) {
            ApiEntry entry = (ApiEntry) each;
            TextView row = addRow(views.listContainer, entry.name + "\n" + testStatus(entry.valid, entry.latencyMs));
            // Tapping an API row queues a request for its URL; the handler receives the
            // subscription, the API and both dialogs.
            row.setOnClickListener(v -> interfaceClient.enqueueTask(entry.url,
                    new SubscriptionSelectHandler(this, subscription, entry, apiDialog, parentDialog)));
            // Each API has a second row that collects it into my APIs.
            TextView collect = addRow(views.listContainer, "收藏到我的API");
            collect.setOnClickListener(new DialogClickListener(this, entry, subscription, 0));
        }
    }
}

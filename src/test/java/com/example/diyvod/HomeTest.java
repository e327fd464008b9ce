/*
 * End-to-end checks of MainActivity against a fresh VodServer for each test. They cover the config
 * fetch and its cache, the startup ad and video, the forced update, the grid's paging, the
 * category and search filters, toolbar branches and back navigation. Each test drives the real
 * activity and waits on the main looper through AppTestSupport. The server's configs and API
 * answers fix the expected counts: pages of 9 videos, 21 videos in all, and 4 categories.
 */
package com.example.diyvod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ConfigStore;
import unnamed.Episode;
import vodserver.VodServer;

/** Start and home jobs, driven from MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private VodServer server;

    @Before
    public void startServer() {
        server = AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Points the stored selection at the server's first video API, which supplies the grid's
     * pages.
     */
    private void selectApiOne() {
        AppTestSupport.selectApi(server.base() + "/api/one", "一号影视");
    }

    private MainActivity startHome() {
        return AppTestSupport.startHome();
    }

    private RecyclerView grid(MainActivity activity) {
        return activity.findViewById(R.id.vodGrid);
    }

    /**
     * Also waits for the page load to end, so a count hit while a request is running is not taken
     * as final.
     */
    private void waitForItems(MainActivity activity, int count) {
        AppTestSupport.idleUntil(count + " videos", () -> activity.adapter.getItemCount() == count && !activity.pageLoading);
    }

    @Test
    public void startFetchesSavesAndAppliesTheConfig() {
        MainActivity activity = startHome();
        assertEquals("DiyVod影视", ((TextView) activity.findViewById(R.id.tvAppTitle)).getText().toString());
        SharedPreferences app = prefs("diyvod_app_config_cache_v2");
        // The saved config is stamped with today's date, and it holds the full config, including
        // the second API's name.
        assertEquals(ConfigStore.todayDate(), app.getString("main_config_date", null));
        assertTrue(app.getString("main_config", "").contains("二号影视"));
        assertEquals(server.base() + "/web/index.html", activity.webUrl);
        assertEquals(2, activity.subscriptions.size());
        assertEquals(2, activity.apiEntries.size());
        ImageView logo = activity.findViewById(R.id.ivLogo);
        ViewGroup banners = activity.findViewById(R.id.bannerRow);
        assertEquals(2, banners.getChildCount());
        // The images load in the background, so the test polls until the logo and the second
        // banner have drawables.
        AppTestSupport.idleUntil("the logo and banners", () -> logo.getDrawable() != null
                && ((ImageView) banners.getChildAt(1)).getDrawable() != null);
        // Clicking the second banner must start a view intent for the config's web page.
        banners.getChildAt(1).performClick();
        assertEquals(server.base() + "/web/index.html", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void serverDownUsesTheCachedConfigOrDefaults() {
        // With the server down and no cache, the activity uses its default title and hides the
        // banner row and logo. The wait also checks that no ad was shown and the app name is
        // empty.
        server.stop();
        MainActivity fresh = AppTestSupport.launch();
        AppTestSupport.idleUntil("defaults", () -> fresh.baseConfig != null && fresh.startupAdShown == false && fresh.baseConfig.appName.isEmpty()
                && ((TextView) fresh.findViewById(R.id.tvAppTitle)).getText().toString().equals("DiyVod"));
        assertEquals(View.GONE, fresh.findViewById(R.id.bannerScroll).getVisibility());
        assertEquals(View.GONE, fresh.findViewById(R.id.ivLogo).getVisibility());
        // An online launch fills the cache. The following offline launch must take its title and
        // banners from that cache.
        server = AppTestSupport.startServer();
        MainActivity online = startHome();
        online.finish();
        server.stop();
        MainActivity cached = AppTestSupport.launch();
        AppTestSupport.idleUntil("the cached config",
                () -> ((TextView) cached.findViewById(R.id.tvAppTitle)).getText().toString().equals("DiyVod影视"));
        assertEquals(View.VISIBLE, cached.findViewById(R.id.bannerScroll).getVisibility());
        // Restarted so the @After hook has a running server to stop.
        server = AppTestSupport.startServer();
    }

    @Test
    public void startupAdCountsDownOpensItsTargetAndRunsTheFollowUpOnce() {
        MainActivity activity = AppTestSupport.launch();
        AppTestSupport.idleUntil("the startup ad", () -> activity.startupAdShown);
        Dialog ad = AppTestSupport.latestDialog();
        assertTrue(ad.isShowing());
        TextView countdown = ad.findViewById(R.id.tvStartupAdCountdown);
        // The countdown starts at five seconds, and one second of looper time takes it down by
        // one.
        assertEquals("5s", countdown.getText().toString());
        AppTestSupport.idleFor(1000);
        assertEquals("4s", countdown.getText().toString());
        // Clicking the ad image opens its target page while the countdown keeps running.
        ad.findViewById(R.id.imgStartupAd).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(server.base() + "/web/ad.html", opened.getDataString());
        // Once the countdown has run out, the ad is gone and the content is shown. The default
        // config has no startup video, so the player holds no media item.
        AppTestSupport.idleFor(5000);
        assertFalse(ad.isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.contentView).getVisibility());
        assertNull(activity.player.getMediaItem());
    }

    @Test
    public void startupVideoPlaysAfterTheAdWhenTheConfigGivesOne() {
        server.useConfig("video");
        MainActivity activity = AppTestSupport.launch();
        AppTestSupport.idleUntil("the startup ad", () -> activity.startupAdShown);
        // Closing the ad by its button starts the startup video from the "video" config, whose
        // title and stream URL are checked.
        AppTestSupport.latestDialog().findViewById(R.id.btnCloseStartupAd).performClick();
        AppTestSupport.idleFor(100);
        assertEquals("video", ((TextView) activity.findViewById(R.id.tvPlayerTitle)).getText().toString());
        assertEquals(server.base() + "/media/start.m3u8", activity.player.getMediaItem().localConfiguration.uri.toString());
        AppTestSupport.idleFor(3000);
        // With the startup video showing, a back press after 3 s finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forcedUpdateClearsTheCachedConfigAndOpensTheDownload() {
        server.useConfig("update");
        MainActivity activity = AppTestSupport.launch();
        AppTestSupport.idleUntil("the update dialog", () -> activity.updateShown);
        Dialog dialog = AppTestSupport.latestDialog();
        // While the update dialog is showing, the startup ad is not shown.
        assertFalse(activity.startupAdShown);
        assertTrue(prefs("diyvod_app_config_cache_v2").contains("main_config"));
        // Clicking update removes the cached config. The download intent is started from the
        // application, which is why the application's shadow is checked.
        dialog.findViewById(R.id.btnUpdate).performClick();
        assertFalse(prefs("diyvod_app_config_cache_v2").contains("main_config"));
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(server.base() + "/download/app.apk", browser.getDataString());
        // Built directly with an unparseable URL, so the click shows the invalid-URL message in
        // the same dialog.
        new unnamed.UpdateClickListener(activity, "not a url", new unnamed.UpdateDialogViews(dialog.findViewById(R.id.tvUpdateMessage).getRootView()), dialog, 0)
                .onClick(null);
        assertEquals(activity.getString(R.string.force_update_invalid_url),
                ((TextView) dialog.findViewById(R.id.tvUpdateMessage)).getText().toString());
    }

    @Test
    public void aboutDialogOpensAndCloses() {
        MainActivity activity = startHome();
        activity.findViewById(R.id.btnAbout).performClick();
        Dialog about = AppTestSupport.latestDialog();
        assertTrue(about.isShowing());
        about.findViewById(R.id.btnAboutClose).performClick();
        assertFalse(about.isShowing());
    }

    /**
     * Page one holds 9 videos in 3 columns. Each scroll to the bottom loads the next page, giving
     * 18 and then 21. A further scroll adds nothing, and the page counter stays at 3.
     */
    @Test
    public void gridShowsPageOneWithFallbacksAndPagesOnScroll() {
        selectApiOne();
        MainActivity activity = startHome();
        waitForItems(activity, 9);
        RecyclerView grid = grid(activity);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Item 7 has an empty title, and its card shows the placeholder title and category texts
        // instead.
        Episode blank = activity.adapter.items.get(7);
        assertEquals("", blank.title);
        grid.scrollToPosition(7);
        AppTestSupport.idleFor(50);
        View card = grid.getLayoutManager().findViewByPosition(7);
        assertEquals("未知影片", ((TextView) card.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("未知", ((TextView) card.findViewById(R.id.tvCategory)).getText().toString());
        View first = grid.getLayoutManager().findViewByPosition(0);
        // Passes if the first card has been recycled (null) or its poster has loaded and the
        // fallback text is hidden.
        AppTestSupport.idleUntil("a poster", () -> first == null
                || first.findViewById(R.id.tvFallback).getVisibility() == View.GONE);
        grid.scrollToPosition(0);
        AppTestSupport.idleFor(50);
        grid.scrollBy(0, 10000);
        waitForItems(activity, 18);
        grid.scrollBy(0, 10000);
        waitForItems(activity, 21);
        grid.scrollBy(0, 10000);
        AppTestSupport.idleFor(200);
        assertEquals(21, activity.adapter.getItemCount());
        assertEquals(3, activity.currentPage);
    }

    @Test
    public void categoriesDialogFiltersTheGrid() {
        selectApiOne();
        MainActivity activity = startHome();
        waitForItems(activity, 9);
        AppTestSupport.idleUntil("categories", () -> activity.categories.size() == 4);
        activity.findViewById(R.id.btnCategories).performClick();
        Dialog dialog = AppTestSupport.latestDialog();
        GridLayout tiles = dialog.findViewById(R.id.categoryGrid);
        // Four categories plus the leading all-videos tile make five tiles. The first tile is bold
        // because no category is selected yet.
        assertEquals(5, tiles.getChildCount());
        assertEquals("全部", ((TextView) tiles.getChildAt(0)).getText().toString());
        assertEquals(Typeface.BOLD, ((TextView) tiles.getChildAt(0)).getTypeface().getStyle());
        // Choosing a tile closes the dialog and reloads the grid with that category's 3 videos,
        // and the filter label shows the category's name.
        tiles.getChildAt(3).performClick();
        assertFalse(dialog.isShowing());
        waitForItems(activity, 3);
        assertEquals("综艺", activity.adapter.items.get(0).category);
        assertEquals("综艺", ((TextView) activity.findViewById(R.id.tvFilter)).getText().toString());
    }

    /**
     * The search button and the keyboard's search action both filter the grid. Reopening the
     * dialog shows the current keyword.
     */
    @Test
    public void searchFiltersFromTheButtonAndTheKeyboardAndIsPrefilled() {
        selectApiOne();
        MainActivity activity = startHome();
        waitForItems(activity, 9);
        activity.findViewById(R.id.btnSearch).performClick();
        Dialog dialog = AppTestSupport.latestDialog();
        ((EditText) dialog.findViewById(R.id.editKeyword)).setText("星");
        dialog.findViewById(R.id.btnSubmitSearch).performClick();
        waitForItems(activity, 3);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.searchPanel).getVisibility());
        // The first search must have opened the result panel; reopening the dialog shows the
        // keyword already in the field.
        activity.findViewById(R.id.btnSearch).performClick();
        EditText keyword = AppTestSupport.latestDialog().findViewById(R.id.editKeyword);
        assertEquals("星", keyword.getText().toString());
        keyword.setText("star");
        // The keyboard's search action submits like the button: the Latin keyword matches 2
        // videos, with "Star Trail" first.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForItems(activity, 2);
        assertEquals("Star Trail", activity.adapter.items.get(0).title);
    }

    @Test
    public void toolbarBranchesWithAndWithoutASelectedApi() {
        MainActivity none = startHome();
        none.findViewById(R.id.btnSource).performClick();
        assertEquals("请先选择API影视接口", ShadowToast.getTextOfLatestToast());
        // With the lists emptied, tapping the empty-state text in each manager dialog shows the
        // matching toast.
        none.subscriptions.clear();
        none.findViewById(R.id.btnInterfaces).performClick();
        AppTestSupport.latestDialog().findViewById(R.id.tvSubscriptionEmpty).performClick();
        assertEquals("请添加后再使用订阅", ShadowToast.getTextOfLatestToast());
        none.apiEntries.clear();
        none.findViewById(R.id.btnApis).performClick();
        AppTestSupport.latestDialog().findViewById(R.id.tvManagedApiEmpty).performClick();
        assertEquals("请添加后再使用API资源", ShadowToast.getTextOfLatestToast());
        none.finish();

        selectApiOne();
        MainActivity activity = startHome();
        waitForItems(activity, 9);
        activity.searchKeyword = "星";
        activity.selectedCategoryId = 1;
        // With an API selected, the source button clears the keyword and the category and reloads
        // the first 9 videos.
        activity.findViewById(R.id.btnSource).performClick();
        assertEquals("", activity.searchKeyword);
        assertEquals(0, activity.selectedCategoryId);
        waitForItems(activity, 9);
        // The speed overlay replaces the content view until its close button is pressed.
        activity.findViewById(R.id.btnSpeed).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.contentView).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.speedOverlay).getVisibility());
        activity.findViewById(R.id.btnSpeedClose).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.contentView).getVisibility());
        activity.findViewById(R.id.searchPanel).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.btnCloseSearchPanel).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.searchPanel).getVisibility());
    }

    @Test
    public void backClosesTheWebPageAndTheSearchPanelThenLeaves() {
        MainActivity none = startHome();
        // A back press first closes the open web layer without finishing the activity.
        none.findViewById(R.id.btnWeb).performClick();
        none.onBackPressed();
        assertEquals(View.GONE, none.findViewById(R.id.webLayer).getVisibility());
        assertFalse(none.isFinishing());
        // A back press after 3 s of looper time finishes the activity.
        AppTestSupport.idleFor(3000);
        none.onBackPressed();
        assertTrue(none.isFinishing());

        selectApiOne();
        MainActivity activity = startHome();
        activity.findViewById(R.id.btnWeb).performClick();
        activity.onBackPressed();
        // With an API selected, an open search panel takes a back press of its own before the
        // activity can finish.
        activity.findViewById(R.id.searchPanel).setVisibility(View.VISIBLE);
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.searchPanel).getVisibility());
        AppTestSupport.idleFor(3000);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Drives MainActivity under Robolectric against a VodServer started before each test and stopped
 * after it, checking what the user would see and what the player receives. Each test begins with
 * home(), which selects the API at /api/one and waits for its first page of nine posters, so every
 * grid position used below refers to that page's order. The helpers tapPoster and play go from a
 * poster tap through the line-picker dialog to an episode tap. Tests then read the player's media
 * item, the title view, toasts, started intents and view visibility. Player conditions such as
 * duration, video size, audio tracks and errors are pushed in through the player's report*
 * methods.
 */
package com.example.diyvod;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.PlaybackError;
import unnamed.PlayerEvents;
import unnamed.PlayerView;
import unnamed.TrackGroupData;
import unnamed.TrackParametersBuilder;
import unnamed.VideoPlayer;
import unnamed.VideoSizeInfo;
import vodserver.VodServer;

/** Playback jobs, driven from MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    /**
     * Exact toast text expected after a playback error is reported; the error test compares the
     * whole string.
     */
    private static final String DEAD = "影片地址失效,请选择其他线路尝试。";
    private VodServer server;

    /** A document picker's files: MIME type and display name from the Uri's query. */
    public static final class PickerProvider extends ContentProvider {
        /**
         * Returning true lets Robolectric finish creating the provider that setupContentProvider
         * registers.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return uri.getQueryParameter("type");
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // One DISPLAY_NAME column with one row; when the Uri has no "name" parameter that row
            // holds null, which drives the app to its default title.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{uri.getQueryParameter("name")});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void startServer() {
        // Runs before every test, so server is set for home() and for the URL assertions built
        // from server.base().
        server = AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        // JUnit runs this even when the test fails, so the server started in startServer is
        // stopped after every test.
        server.stop();
    }

    /** API one selected, startup ad closed, page one of the grid loaded. */
    private MainActivity home() {
        // The API is selected before the activity starts, so launch loads /api/one rather than any
        // earlier choice.
        AppTestSupport.selectApi(server.base() + "/api/one", "一号影视");
        MainActivity activity = AppTestSupport.startHome();
        // Waiting on both the item count and pageLoading means the test starts with page one in
        // place and no page load still running.
        AppTestSupport.idleUntil("page one", () -> activity.adapter.getItemCount() == 9 && !activity.pageLoading);
        return activity;
    }

    /** Taps the poster card at that grid position; returns the dialog shown last. */
    private Dialog tapPoster(MainActivity activity, int position) {
        // scrollToPosition comes first because findViewByPosition returns null for a position that
        // has not been laid out; the short idle lets that layout happen.
        RecyclerView grid = activity.findViewById(R.id.vodGrid);
        grid.scrollToPosition(position);
        AppTestSupport.idleFor(50);
        grid.getLayoutManager().findViewByPosition(position).performClick();
        // This idle lets the click's dialog or toast appear; when the tap only toasts,
        // latestDialog returns whichever dialog was shown before.
        AppTestSupport.idleFor(50);
        return AppTestSupport.latestDialog();
    }

    /** Opens the picker of that poster and taps the episode in the given line. */
    private Dialog play(MainActivity activity, int position, int line, String episode) {
        // The line tab is clicked first so that line's episode row is the one shown before an
        // episode is searched for inside it.
        Dialog picker = tapPoster(activity, position);
        ((ViewGroup) picker.findViewById(R.id.lineTabs)).getChildAt(line).performClick();
        ViewGroup lines = picker.findViewById(R.id.episodeLines);
        // findText searches only within the chosen line's row, so an episode name shared with
        // another line is not matched there.
        AppTestSupport.findText(lines.getChildAt(line), episode).performClick();
        return picker;
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tvPlayerTitle)).getText().toString();
    }

    private static String uri(MainActivity activity) {
        // Reads the address of the player's current media item; this fails if no media item is
        // set.
        return activity.player.getMediaItem().localConfiguration.uri.toString();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void posterOpensTheLinePickerAndPlaysOrHandsOutAnEpisode() {
        // Walks one poster at a time: the poster without addresses, a two-line series, a plain
        // video, a web-page episode and a long series that scrolls.
        MainActivity activity = home();
        // Poster 6 has no play address, so only a toast appears and no picker opens.
        tapPoster(activity, 6);
        assertEquals("该影片暂无播放地址", ShadowToast.getTextOfLatestToast());

        Dialog picker = tapPoster(activity, 1);
        assertTrue(picker.isShowing());
        assertEquals("长河落日", ((TextView) picker.findViewById(R.id.tvEpisodeTitle)).getText().toString());
        ViewGroup tabs = picker.findViewById(R.id.lineTabs);
        ViewGroup lines = picker.findViewById(R.id.episodeLines);
        assertEquals(List.of("线路一", "线路二"), AppTestSupport.texts(tabs));
        assertEquals(List.of("第1集", "第2集", "第3集"), AppTestSupport.texts(lines));
        // Switching to the second tab swaps the episode list from three entries to two and bolds
        // the chosen tab.
        tabs.getChildAt(1).performClick();
        assertEquals(List.of("第1集", "第2集"), AppTestSupport.texts(lines));
        assertEquals(Typeface.BOLD, ((TextView) tabs.getChildAt(1)).getTypeface().getStyle());
        AppTestSupport.findText(lines.getChildAt(1), "第2集").performClick();
        // Choosing an episode dismisses the picker, sets the title to name and episode, and starts
        // playing.
        assertFalse(picker.isShowing());
        assertEquals("长河落日 · 第2集", title(activity));
        assertEquals(server.base() + "/media/one-2-2b.m3u8", uri(activity));
        // For the .m3u8 address the media item's localConfiguration.name carries the HLS MIME
        // type.
        assertEquals("application/x-mpegurl", activity.player.getMediaItem().localConfiguration.name);
        assertTrue(activity.player.isPlaying());

        // Opening the same poster again shows line two's row with the episode already played
        // marked bold in amber, rgb(255,196,0).
        Dialog again = tapPoster(activity, 1);
        ViewGroup againLines = again.findViewById(R.id.episodeLines);
        assertEquals(View.VISIBLE, againLines.getChildAt(1).getVisibility());
        TextView marked = AppTestSupport.findText(againLines.getChildAt(1), "第2集");
        assertEquals(Typeface.BOLD, marked.getTypeface().getStyle());
        assertEquals(Color.rgb(255, 196, 0), marked.getCurrentTextColor());
        again.dismiss();

        play(activity, 4, 0, "正片");
        assertEquals("夜行列车 · 正片", title(activity));
        // Poster 4's episode is not an .m3u8 address, so no MIME type is set on the media item.
        assertNull(activity.player.getMediaItem().localConfiguration.name);

        // A web-page episode keeps the picker open and hands the page to another app through
        // ACTION_VIEW, while the player keeps its earlier /media/x.mp4 item.
        Dialog web = play(activity, 5, 0, "正片");
        assertTrue(web.isShowing());
        Intent out = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals(server.base() + "/web/play.html", out.getDataString());
        assertEquals(server.base() + "/media/x.mp4", uri(activity));
        web.dismiss();

        play(activity, 8, 0, "第6集");
        Dialog series = tapPoster(activity, 8);
        // The half-second idle lets the dialog's smooth scroll toward the played episode run its
        // course before its final offset is read.
        AppTestSupport.idleFor(500);
        View scroll = series.findViewById(R.id.episodeScroll);
        scroll.computeScroll(); // what the next drawn frame does with a finished smooth scroll
        TextView sixth = AppTestSupport.findText(series.findViewById(R.id.episodeLines), "第6集");
        assertEquals(Typeface.BOLD, sixth.getTypeface().getStyle());
        // After playing episode 6, reopening scrolls so that episode sits dp(18) below the top of
        // the scroll view.
        assertEquals(sixth.getTop() - activity.dp(18), scroll.getScrollY());
        ((ViewGroup) series.findViewById(R.id.lineTabs)).getChildAt(0).performClick();
        // Tapping the first line tab scrolls again, this time leaving dp(8) above the marked
        // episode.
        AppTestSupport.idleFor(500);
        scroll.computeScroll();
        assertEquals(sixth.getTop() - activity.dp(8), scroll.getScrollY());
    }

    @Test
    public void replayStartsTheCurrentEpisodeAgainOrSaysWhyNot() {
        MainActivity activity = home();
        // With nothing played yet, replay refuses with a toast.
        click(activity, R.id.btnReplay);
        assertEquals("当前没有正在播放的影片", ShadowToast.getTextOfLatestToast());
        play(activity, 1, 0, "第3集");
        // A duration is reported first so that seeking to 30000 ms is within range; pausing
        // mid-way shows that replay both rewinds and resumes.
        activity.player.reportDuration(60000);
        activity.player.seekTo(30000);
        activity.player.pause();
        Dialog picker = AppTestSupport.latestDialog();
        click(activity, R.id.btnReplay);
        // Replay opens no new dialog: the latest dialog is still the earlier picker.
        assertEquals(picker, AppTestSupport.latestDialog());
        assertEquals(0, activity.player.getCurrentPosition());
        assertTrue(activity.player.isPlaying());
        assertEquals(server.base() + "/media/one-2-3.m3u8", uri(activity));
        assertEquals("长河落日 · 第3集", title(activity));
        // Pointing currentEpisode at grid item 6, the poster with no addresses, makes replay
        // refuse with the same toast a tap on that poster gives.
        activity.currentEpisode = activity.adapter.items.get(6);
        click(activity, R.id.btnReplay);
        assertEquals("该影片暂无播放地址", ShadowToast.getTextOfLatestToast());
    }

    /** Picks a file through the external dialog's local-file button and returns it as the picker would. */
    private void pickLocal(MainActivity activity, String uri) {
        click(activity, R.id.btnExternal);
        Dialog dialog = AppTestSupport.latestDialog();
        // The local-file button closes the external dialog before launching the document picker.
        dialog.findViewById(R.id.btnLocalFile).performClick();
        assertFalse(dialog.isShowing());
        ShadowActivity.IntentForResult launched = shadowOf(activity).getNextStartedActivityForResult();
        // The started intent wraps the GET_CONTENT request in EXTRA_INTENT, which is where the
        // action and the video/audio MIME filter are checked.
        Intent picker = launched.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertArrayEquals(new String[]{"video/*", "audio/*"}, picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        // Feeds the chosen Uri back as a RESULT_OK result to the same intent, just as the system
        // picker would return it.
        shadowOf(activity).receiveResult(launched.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
    }

    @Test
    public void externalPlayerPlaysATypedUrlOrAPickedMediaFile() {
        Robolectric.setupContentProvider(PickerProvider.class, "picker");
        MainActivity activity = home();
        click(activity, R.id.btnExternal);
        Dialog dialog = AppTestSupport.latestDialog();
        EditText field = dialog.findViewById(R.id.editExternalUrl);
        // A non-HTTP scheme is refused with an error on the field, and the dialog stays open.
        field.setText("ftp://host/a.mp4");
        dialog.findViewById(R.id.btnPlayExternal).performClick();
        assertEquals("请输入 http:// 或 https:// 地址", field.getError().toString());
        assertTrue(dialog.isShowing());
        String url = server.base() + "/media/typed.M3U8?x=1";
        // Surrounding spaces are trimmed before use, and the upper-case .M3U8 extension followed
        // by a query string still gives the HLS MIME type; the title is the trimmed URL itself.
        field.setText(" " + url + " ");
        dialog.findViewById(R.id.btnPlayExternal).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(url, title(activity));
        assertEquals("application/x-mpegurl", activity.player.getMediaItem().localConfiguration.name);

        // A video MIME type with no display name plays under the default local title.
        pickLocal(activity, "content://picker/1?type=video/mp4");
        assertEquals("本地视频", title(activity));
        assertEquals("content://picker/1?type=video/mp4", uri(activity));
        // With no MIME type, the .MP3 display name alone is enough to accept the file, and that
        // name becomes the title.
        pickLocal(activity, "content://picker/2?name=song.MP3");
        assertEquals("song.MP3", title(activity));
        // A text/plain type is refused even though a name is given, and the previous title stays.
        pickLocal(activity, "content://picker/3?type=text/plain&name=notes.txt");
        assertEquals("只支持选择视频或音频文件", ShadowToast.getTextOfLatestToast());
        assertEquals("song.MP3", title(activity));
    }

    @Test
    public void controlsSeekPlayRepeatMuteAndOpenThePanel() {
        MainActivity activity = home();
        play(activity, 0, 0, "正片");
        VideoPlayer player = activity.player;
        // A 40000 ms duration bounds the seeks below; after 3100 ms without input the controls
        // hide.
        player.reportDuration(40000);
        AppTestSupport.idleFor(3100);
        assertEquals(View.GONE, visibility(activity, R.id.controls));
        // Back while the controls are hidden brings them back instead of leaving the activity.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, visibility(activity, R.id.controls));
        for (int i = 0; i < 3; i++) {
            // Three forward taps from the start reach the 40000 ms duration and stop there.
            click(activity, R.id.btnForward);
        }
        assertEquals(40000, player.getCurrentPosition());
        click(activity, R.id.btnRewind);
        // One rewind from 40000 lands at 25000, a 15000 ms step; from 5000 the same step is held
        // at 0.
        assertEquals(25000, player.getCurrentPosition());
        player.seekTo(5000);
        click(activity, R.id.btnRewind);
        assertEquals(0, player.getCurrentPosition());
        // The taps restart the hide timer, so the controls are still shown and go away 3100 ms
        // later.
        assertEquals(View.VISIBLE, visibility(activity, R.id.controls));
        AppTestSupport.idleFor(3100);
        assertEquals(View.GONE, visibility(activity, R.id.controls));

        // Pausing while the controls are hidden leaves them hidden; resuming shows them again.
        click(activity, R.id.btnPlayPause);
        assertFalse(player.isPlaying());
        assertEquals(View.GONE, visibility(activity, R.id.controls));
        click(activity, R.id.btnPlayPause);
        assertTrue(player.isPlaying());
        assertEquals(View.VISIBLE, visibility(activity, R.id.controls));

        ImageButton repeat = activity.findViewById(R.id.btnRepeat);
        // Repeat toggles between mode 1 (tinted white) and mode 0 (grey rgb(113,113,113)).
        click(activity, R.id.btnRepeat);
        assertEquals(1, player.getRepeatMode());
        assertEquals(Color.WHITE, repeat.getImageTintList().getDefaultColor());
        click(activity, R.id.btnRepeat);
        assertEquals(0, player.getRepeatMode());
        assertEquals(Color.rgb(113, 113, 113), repeat.getImageTintList().getDefaultColor());

        List<Float> heard = new ArrayList<>();
        // The listener records each volume change, so the test can see that both mute and unmute
        // emit events.
        player.addListener(new PlayerEvents() {
            @Override
            public void onVolumeChanged(float volume) {
                heard.add(volume);
            }
        });
        ImageButton volume = activity.findViewById(R.id.btnVolume);
        click(activity, R.id.btnVolume);
        // Muting sets volume 0, records 0f in the event bus under key 32, and switches the icon to
        // ic_volume_off with a grey tint.
        assertEquals(0f, player.getVolume(), 0f);
        assertEquals(0f, player.eventBus.lastPayloads.get(32));
        assertEquals(R.drawable.ic_volume_off, shadowOf(volume.getDrawable()).getCreatedFromResId());
        assertEquals(Color.rgb(113, 113, 113), volume.getImageTintList().getDefaultColor());
        click(activity, R.id.btnVolume);
        // Unmuting restores volume 1 with the white ic_volume_up icon, and the listener has heard
        // 0 and then 1.
        assertEquals(List.of(0f, 1f), heard);
        assertEquals(R.drawable.ic_volume_up, shadowOf(volume.getDrawable()).getCreatedFromResId());
        assertEquals(Color.WHITE, volume.getImageTintList().getDefaultColor());

        // The panel and the controls are shown in turn: opening the panel hides the controls, and
        // closing it brings them back.
        click(activity, R.id.btnPanel);
        assertEquals(View.VISIBLE, visibility(activity, R.id.controlsPanel));
        assertEquals(View.GONE, visibility(activity, R.id.controls));
        click(activity, R.id.btnPanel);
        assertEquals(View.GONE, visibility(activity, R.id.controlsPanel));
        assertEquals(View.VISIBLE, visibility(activity, R.id.controls));
        // Back with the controls already visible finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void speedAndTrackChoicesApplyToThePlayer() {
        MainActivity activity = home();
        play(activity, 0, 0, "正片");
        // Picking 1.5x sets the player's speed, keeps it playing, updates both speed labels and
        // closes the speed overlay.
        click(activity, R.id.btnSpeed);
        AppTestSupport.findText(activity.findViewById(R.id.speedList), "1.5x").performClick();
        assertEquals(1.5f, activity.player.state.playbackParameters.speed, 0f);
        assertTrue(activity.player.isPlaying());
        assertEquals("1.5x", ((TextView) activity.findViewById(R.id.btnSpeed)).getText().toString());
        assertEquals("1.5x", ((TextView) activity.findViewById(R.id.tvSpeedTitle)).getText().toString());
        assertEquals(View.GONE, visibility(activity, R.id.speedOverlay));
        assertEquals(View.VISIBLE, visibility(activity, R.id.contentView));

        PlayerView view = activity.findViewById(R.id.playerView);
        TrackGroupData audio = new TrackGroupData(1);
        // The audio type is disabled first so the test can show that choosing a track turns it
        // back on.
        activity.player.setTrackParameters(new TrackParametersBuilder(activity.player.getTrackParameters()).setTypeDisabled(1, true).build());
        activity.player.reportAudioTracks(audio, List.of("国语", "粤语", "English"));
        AppTestSupport.findText(view, "音轨").performClick();
        // Choosing English, the third track, stores an override with index 2 for that group,
        // clears disabledTypes, shows English in settings entry 1 and closes the settings window.
        AppTestSupport.findText(view.settingsWindow.getContentView(), "English").performClick();
        assertEquals(List.of(2), ((unnamed.TrackOverride) activity.player.getTrackParameters().overrides.get(audio)).trackIndices);
        assertTrue(activity.player.getTrackParameters().disabledTypes.isEmpty());
        assertEquals("English", view.settingsAdapter.settingTexts[1]);
        assertFalse(view.settingsWindow.isShowing());
    }

    @Test
    public void playerEventsHintTheControlsTurnTheScreenAndReportErrors() {
        MainActivity activity = home();
        play(activity, 0, 0, "正片");
        assertEquals(View.VISIBLE, visibility(activity, R.id.controls));
        // The controls are still shown at 2900 ms and gone by 3100 ms, so the hide delay falls
        // between them.
        AppTestSupport.idleFor(2900);
        assertEquals(View.VISIBLE, visibility(activity, R.id.controls));
        AppTestSupport.idleFor(200);
        assertEquals(View.GONE, visibility(activity, R.id.controls));

        // A tall video size requests portrait and a wide one landscape.
        activity.player.reportVideoSize(new VideoSizeInfo(720, 1280, 1f));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        activity.player.reportVideoSize(new VideoSizeInfo(1280, 720, 1f));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // With autoRotate off, a tall size still sets isPortrait but leaves the requested
        // orientation at landscape.
        activity.autoRotate = false;
        activity.player.reportVideoSize(new VideoSizeInfo(720, 1280, 1f));
        assertTrue(activity.isPortrait);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        // The forward tap shows the controls, so the error below has to hide them.
        click(activity, R.id.btnForward);
        // An error toasts the exact DEAD text, clears the media item, leaves playback state 1 and
        // hides the controls.
        activity.player.reportError(new PlaybackError("dead link", null));
        assertEquals(DEAD, ShadowToast.getTextOfLatestToast());
        assertNull(activity.player.getMediaItem());
        assertEquals(1, activity.player.getPlaybackState());
        assertEquals(View.GONE, visibility(activity, R.id.controls));
    }

    @Test
    public void webPageLoadsOnceThenReloadsAndReturnsToTheControls() {
        MainActivity activity = home();
        String url = activity.webUrl;
        // A blank webUrl counts as missing: both the open and reload buttons toast, and the web
        // layer stays hidden.
        activity.webUrl = " ";
        click(activity, R.id.btnWeb);
        assertEquals("暂无地址", ShadowToast.getTextOfLatestToast());
        // Clearing the toast record makes the next assertion prove that the reload button toasted
        // on its own.
        ShadowToast.reset();
        click(activity, R.id.btnWebReload);
        assertEquals("暂无地址", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, visibility(activity, R.id.webLayer));

        activity.webUrl = url;
        WebView web = activity.findViewById(R.id.webView);
        click(activity, R.id.btnWeb);
        // The first open shows the web layer and loads /web/index.html.
        assertEquals(View.VISIBLE, visibility(activity, R.id.webLayer));
        assertEquals(server.base() + "/web/index.html", shadowOf(web).getLastLoadedUrl());
        // After the page moves to ad.html, back hides the layer and shows the controls; opening
        // again keeps ad.html instead of loading index.html a second time.
        web.loadUrl(server.base() + "/web/ad.html");
        click(activity, R.id.btnWebBack);
        assertEquals(View.GONE, visibility(activity, R.id.webLayer));
        assertEquals(View.VISIBLE, visibility(activity, R.id.controls));
        click(activity, R.id.btnWeb);
        assertEquals(server.base() + "/web/ad.html", shadowOf(web).getLastLoadedUrl());
        // Reload calls WebView.reload once and stays on the current page.
        click(activity, R.id.btnWebReload);
        assertEquals(1, shadowOf(web).getReloadInvocations());
        assertEquals(server.base() + "/web/ad.html", shadowOf(web).getLastLoadedUrl());
    }
}

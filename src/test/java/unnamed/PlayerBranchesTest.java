/*
 * Runs BackgroundTask and BitmapLoadTask by calling run on the test thread, so each branch's
 * effects can be checked right away. The tests set static state, such as SharedExecutor's executor
 * and reference count, by hand and build real platform objects under Robolectric. They idle the
 * main looper when a branch posts work there. A mode argument chooses the branch, and the other
 * constructor arguments differ by mode.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.media.metrics.LogSessionId;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The player-side branches of BackgroundTask (1, 3, 8, default) and BitmapLoadTask (mode 0). */
@RunWith(RobolectricTestRunner.class)
public class PlayerBranchesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A small stereo 16-bit track, enough for release to move it to the uninitialized state.
     */
    private static AudioTrack newTrack() {
        AudioFormat format = new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .setSampleRate(44100).setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).build();
        return new AudioTrack.Builder().setAudioFormat(format).setBufferSizeInBytes(4096).build();
    }

    @Test
    public void audioTrackReleaseFlushesTheDispatcherAndTheLastHolderShutsTheExecutor() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Two holders share the executor, so one release must leave it running.
        SharedExecutor.sharedExecutor = executor;
        SharedExecutor.refCount = 2;
        MessageDispatcher dispatcher = new MessageDispatcher(Thread.currentThread());
        List<Object> heard = new ArrayList<>();
        Object listener = new Object();
        dispatcher.addListener(listener);
        // The action is queued but not flushed, so the release branch's flush is what delivers it.
        dispatcher.postAction(1, new Action(1, null) {
            @Override
            public void invoke(Object target) {
                heard.add(target);
            }
        });
        AudioTrack first = newTrack();
        Handler handler = new Handler(Looper.getMainLooper());

        new BackgroundTask(first, handler, dispatcher, 1).run();

        assertEquals(AudioTrack.STATE_UNINITIALIZED, first.getState());
        assertSame(executor, SharedExecutor.sharedExecutor);
        assertFalse(executor.isShutdown());
        // The flush is posted to the handler, so the listener hears nothing until the main looper
        // runs.
        assertTrue(heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(listener), heard);

        // The second release drops the count to zero, which shuts the executor down and clears the
        // shared field.
        new BackgroundTask(newTrack(), handler, dispatcher, 1).run();

        assertNull(SharedExecutor.sharedExecutor);
        assertTrue(executor.isShutdown());
    }

    @Test
    public void emojiFontLoadWithoutProviderReportsTheFailureAndShutsTheExecutor() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        List<Throwable> failures = new ArrayList<>();
        LoadCallback callback = new LoadCallback() {
            @Override
            public void onLoaded(Typeface typeface) {
                throw new AssertionError("no provider, nothing to load");
            }

            @Override
            public void onFailed(Throwable throwable) {
                failures.add(throwable);
            }
        };

        // With no font provider available, loading must report exactly one failure through
        // onFailed and still shut the executor down.
        new BackgroundTask(new EmojiConfig(context), callback, executor, 3).run();

        assertEquals(1, failures.size());
        assertEquals("EmojiCompat font provider not available on this device.", failures.get(0).getMessage());
        assertTrue(executor.isShutdown());
    }

    @Test
    public void periodQueueUpdateKeepsFirstAndLastOnAnEmptyQueueAndResolvesOnce() {
        VideoPlayer player = new VideoPlayer(context);
        player.setMediaItem(MediaSourceRequest.fromUri(Uri.parse("http://127.0.0.1/a.m3u8")));
        MediaPeriodQueue holder = new MediaPeriodQueue(player.listener);
        PeriodQueue queue = player.listener.periodQueue;
        Entry playing = new Entry();
        Entry reading = new Entry();

        // The builder holds the playing entry, and the reading entry is passed separately. The
        // task sets first, last and the resolved entry, and maps the reading entry to the player's
        // current state.
        new BackgroundTask(holder, ImmutableList.builder().add(playing), reading, 8).run();

        assertSame(playing, queue.first);
        assertSame(reading, queue.last);
        assertSame(playing, queue.resolved);
        assertSame(player.currentState(), queue.states.get(reading));

        // A second run with an empty builder leaves the period list empty but keeps the earlier
        // first, last and resolved entries, so resolution happens only once.
        new BackgroundTask(holder, ImmutableList.builder(), new Entry(), 8).run();

        assertTrue(queue.periods.isEmpty());
        assertSame(playing, queue.first);
        assertSame(reading, queue.last);
        assertSame(playing, queue.resolved);
    }

    @Test
    public void surfaceSyncWithoutRootSurfaceControlRunsNothing() {
        ContentFrameHolder holder = new ContentFrameHolder(new SurfaceView(context));
        List<String> runs = new ArrayList<>();
        Action action = new Action(0, null) {
            @Override
            public void run() {
                runs.add("run");
            }
        };

        // Mode 9 takes the default branch. With no root surface control available, the action
        // never runs and no sync group is created.
        new BackgroundTask(holder, new SurfaceView(context), action, 9).run();

        assertTrue(runs.isEmpty());
        assertNull(holder.syncGroup);
    }

    @Test
    public void metricsSessionIsPublishedOnceAndAMissingServiceOnlyWarns() {
        VideoPlayer player = new VideoPlayer(context);
        PlayerId holder = new PlayerId();

        // The first run publishes a real session id and registers one listener with the player.
        new BitmapLoadTask(context, true, player, holder).run();

        LogSessionId id = holder.sessionIdHolder.logSessionId;
        assertFalse(MediaMetricsHelper.isSessionNone(id));
        assertEquals(1, player.listener.listeners.listeners.size());
        // Running again with false throws IllegalStateException and leaves the stored id
        // unchanged.
        assertThrows(IllegalStateException.class, () -> new BitmapLoadTask(context, false, player, holder).run());
        assertSame(id, holder.sessionIdHolder.logSessionId);

        Context noService = new ContextWrapper(context) {
            @Override
            public Object getSystemService(String name) {
                // Only the media metrics service is hidden; every other lookup goes to the real
                // context.
                return "media_metrics".equals(name) ? null : super.getSystemService(name);
            }
        };
        PlayerId other = new PlayerId();
        // Without the service the session stays at the none id and no listener is added; the
        // branch only logs a warning under the player's tag.
        new BitmapLoadTask(noService, true, player, other).run();

        assertTrue(MediaMetricsHelper.isSessionNone(other.sessionIdHolder.logSessionId));
        assertEquals(1, player.listener.listeners.listeners.size());
        assertTrue(ShadowLog.getLogsForTag("DiyVod").stream()
                .anyMatch(log -> log.msg.equals("MediaMetricsService unavailable.")));
    }
}

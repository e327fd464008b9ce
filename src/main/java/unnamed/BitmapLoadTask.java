package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.widget.ImageView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Background task with two modes.
 *
 * <ul>
 *   <li><b>Playback metrics</b> (mode 0): creates a media metrics playback session,
 *       registers it with the player's listeners when {@code flag} is set, and stores
 *       its log session id in the holder.</li>
 *   <li><b>Image loading</b> (mode 1): opens an HTTP connection to the given URL,
 *       decodes the response as a {@link Bitmap}, caches it in memory, and posts the
 *       result back to the view via {@link BitmapDisplayTask}.</li>
 * </ul>
 *
 * @see BitmapDisplayTask The Runnable that applies the loaded bitmap to the ImageView
 */
public final class BitmapLoadTask implements Runnable {
    /**
     * Mode 0 sets up a metrics session and mode 1 loads an image; the three Object fields are cast
     * in run according to the mode.
     */
    public final int mode;
    public final Object source;
    public final Object target;
    public final Object holder;
    public final boolean flag;

    /**
     * Creates a task that sets up a media metrics playback session.
     *
     * @param context     used to look up the media metrics service
     * @param flag        whether the session is also registered with the player's listeners
     * @param videoPlayer the player whose listeners receive the session
     * @param holder      the holder that receives the session's log session id
     */
    public BitmapLoadTask(Context context, boolean flag, VideoPlayer videoPlayer, PlayerId holder) {
        this.mode = 0;
        this.source = context;
        this.flag = flag;
        this.target = videoPlayer;
        this.holder = holder;
    }

    /**
     * Creates an image-loading task.
     *
     * @param holder   the [Callback] handed to {@link BitmapDisplayTask} with the result
     * @param target   the [ImageView] the result is posted to
     * @param url      the URL of the image to fetch; also the cache key
     * @param flag     passed through to {@link BitmapDisplayTask}
     */
    public BitmapLoadTask(Callback holder, ImageView target, String url, boolean flag) {
        this.mode = 1;
        this.source = url;
        this.target = target;
        this.holder = holder;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                Context context = (Context) source;
                boolean flag = this.flag;
                VideoPlayer video = (VideoPlayer) target;
                PlayerId holder = (PlayerId) this.holder;
                // The service can be absent, so a null manager leads to the warning below and
                // leaves the holder untouched.
                MediaMetricsManager manager = (MediaMetricsManager) context.getSystemService("media_metrics");
                MetricsSession session = null;
                if (manager != null) {
                    android.media.metrics.PlaybackSession mediaMetricsSession = manager.createPlaybackSession();
                    session = new MetricsSession(context, mediaMetricsSession);
                }
                if (session == null) {
                    Checks.logWarning("MediaMetricsService unavailable.");
                    return;
                }
                // Registration happens before the id is published, so listeners already receive
                // the session when the holder gets its id.
                if (flag) {
                    Listener listener = video.listener;
                    listener.listeners.addListener(session);
                }
                LogSessionId logSessionId = session.playbackSession.getSessionId();
                // The check and the store share the holder's lock, so only one session id can ever
                // replace the none value.
                synchronized (holder) {
                    LogSessionId currentSessionId = holder.sessionIdHolder.logSessionId;
                    // Fails if the holder already carries a session id, so a second run for the
                    // same holder is rejected instead of overwriting it.
                    Checks.checkState(MediaMetricsHelper.isSessionNone(currentSessionId));
                    holder.sessionIdHolder.logSessionId = logSessionId;
                }
                break;
            }
            // Any mode other than 0 loads an image; the constructors only set 0 or 1.
            default: {
                String url = (String) source;
                ImageView imageView = (ImageView) target;
                Callback callback = (Callback) holder;
                boolean flag = this.flag;
                Bitmap bitmap = null;
                try {
                    URLConnection conn = new URL(url).openConnection();
                    HttpURLConnection connection = (HttpURLConnection) conn;
                    // Timeouts are in milliseconds: 10 s to connect and 12 s per read.
                    connection.setConnectTimeout(10_000);
                    connection.setReadTimeout(12_000);
                    connection.setInstanceFollowRedirects(true);
                    connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android) AppleWebKit/537.36 DiyVod/1.0");
                    Bitmap decoded = null;
                    try {
                        int code = connection.getResponseCode();
                        // Only 2xx responses are decoded; other codes, and data that BitmapFactory
                        // cannot decode, leave the bitmap null.
                        if (code >= 200 && code < 300) {
                            decoded = BitmapFactory.decodeStream(connection.getInputStream());
                        }
                    } finally {
                        // Runs even when reading or decoding throws, so the connection is always
                        // released.
                        connection.disconnect();
                    }
                    bitmap = decoded;
                } catch (Throwable throwable) {
                    // Any failure leaves the bitmap null.
                }
                // Failures are not cached, so a later load of the same URL tries again.
                if (bitmap != null) {
                    BitmapCache.bitmaps.put(url, bitmap);
                }
                // Posted even when null so the view always gets a result; the view is only touched
                // on its own thread.
                imageView.post(new BitmapDisplayTask(imageView, url, bitmap, callback, flag));
                return;
            }
        }


    }
}

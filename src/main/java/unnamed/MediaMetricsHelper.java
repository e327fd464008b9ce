/*
 * Static pass-through wrappers over the android.media.metrics builders and AttachedSurfaceControl.
 * Each method makes the one platform call it wraps, passing its arguments on unchanged, and the
 * class holds no state. The new...Builder methods return empty builders that callers fill through
 * the setter wrappers here and then build themselves. These platform types exist only on newer
 * Android releases.
 */
package unnamed;

import android.media.metrics.LogSessionId;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;

public abstract class MediaMetricsHelper {
    public static void setLanguageRegion(TrackChangeEvent.Builder builder, String str) {
        builder.setLanguageRegion(str);
    }

    public static void setStreamType(PlaybackMetrics.Builder builder, int i) {
        // The int is passed to the builder as given, with no range check here.
        builder.setStreamType(i);
    }

    public static void setMediaDurationMillis(PlaybackMetrics.Builder builder, long j) {
        // The value is taken as milliseconds and passed on without conversion.
        builder.setMediaDurationMillis(j);
    }

    /**
     * Returns a fresh, empty builder on each call, so builders are never shared between callers.
     */
    public static PlaybackErrorEvent.Builder newPlaybackErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

    public static void setAudioSampleRate(TrackChangeEvent.Builder builder, int i) {
        builder.setAudioSampleRate(i);
    }

    public static void applyTransactionOnDraw(AttachedSurfaceControl attachedSurfaceControl, SurfaceControl.Transaction transaction) {
        // The platform applies the transaction together with the next drawn frame rather than at
        // once.
        attachedSurfaceControl.applyTransactionOnDraw(transaction);
    }

    public static boolean isSessionNone(LogSessionId logSessionId) {
        // Compares by equals with the platform's LOG_SESSION_ID_NONE constant, so true means no
        // metrics session is attached.
        return logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }

    public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }

    public static void setLanguage(TrackChangeEvent.Builder builder, String str) {
        builder.setLanguage(str);
    }

    public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    public static void setPlaybackType(PlaybackMetrics.Builder builder, int i) {
        // Like setStreamType, the type is passed through without checking.
        builder.setPlaybackType(i);
    }
}

/*
 * Checks that the metrics helpers fill the platform's PlaybackMetrics and TrackChangeEvent
 * builders, reading the values back from the built objects under Robolectric. The name and version
 * setters take no value and write fixed strings. The other setters pass their argument through
 * unchanged. isSessionNone tells the platform's empty session id apart from any other.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.metrics.LogSessionId;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaMetricsHelperTest {
    @Test
    public void helpersPassValuesThroughToTheBuilders() {
        PlaybackMetrics.Builder builder = MediaMetricsHelper.newPlaybackMetricsBuilder();
        // These two calls take only the builder, so the asserted name and version come from the
        // helper itself.
        MetricsBuilders.setPlayerName(builder);
        MetricsBuilders.setPlayerVersion(builder);
        MediaMetricsHelper.setMediaDurationMillis(builder, 1234);
        MetricsBuilders.setVideoFramesDropped(builder, 3);
        MetricsBuilders.setNetworkBytesRead(builder, 99);
        PlaybackMetrics metrics = builder.build();
        assertEquals("AndroidXMedia3", metrics.getPlayerName());
        assertEquals("1.11.0", metrics.getPlayerVersion());
        assertEquals(1234, metrics.getMediaDurationMillis());
        assertEquals(3, metrics.getVideoFramesDropped());
        assertEquals(99, metrics.getNetworkBytesRead());

        // The track type is fixed when the builder is created and survives into the built event.
        TrackChangeEvent.Builder track = MetricsBuilders.createTrackChangeEventBuilder(TrackChangeEvent.TRACK_TYPE_AUDIO);
        MediaMetricsHelper.setLanguage(track, "en");
        MetricsBuilders.setChannelCount(track, 2);
        TrackChangeEvent event = track.build();
        assertEquals(TrackChangeEvent.TRACK_TYPE_AUDIO, event.getTrackType());
        assertEquals("en", event.getLanguage());
        assertEquals(2, event.getChannelCount());
    }

    @Test
    public void noneSessionIsRecognized() {
        assertTrue(MediaMetricsHelper.isSessionNone(LogSessionId.LOG_SESSION_ID_NONE));
        // An id built from any other string is not treated as none.
        assertFalse(MediaMetricsHelper.isSessionNone(new LogSessionId("abc")));
    }
}

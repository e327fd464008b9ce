/*
 * Pins the value semantics and initial state of the app's small data holders. It covers equality,
 * hashing and text of HttpResponse and LocalConfiguration, the builder round trip of
 * TimingParameters, artwork replacement in MediaInfo, task id numbering, and the default fields of
 * several other holders.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValueTypesTest {
    @Test
    public void httpResponseComparesCodeBodyAndLatency() {
        HttpResponse response = new HttpResponse(200, "a", 5);
        assertEquals("HttpResponse(code=200, body=a, latencyMs=5)", response.toString());
        assertEquals(new HttpResponse(200, "a", 5), response);
        assertEquals(new HttpResponse(200, "a", 5).hashCode(), response.hashCode());
        // "a".hashCode() is 97 and Long.hashCode(5) is 5, so the expected value is (6200 + 97) ×
        // 31 + 5 = 195212.
        assertEquals((200 * 31 + "a".hashCode()) * 31 + Long.hashCode(5), response.hashCode());
        assertNotEquals(new HttpResponse(200, "a", 6), response);
    }

    @Test
    public void apiSourceComparesNormalizedMimeTypeAndContent() {
        Uri uri = Uri.parse("http://127.0.0.1/v.m3u8");
        LocalConfiguration source = new LocalConfiguration(uri, "Application/X-MpegURL", null, List.of(), ImmutableList.EMPTY, 7);
        // This differs only in the MIME type's case and the third argument, yet must be equal with
        // the same hash, so neither of those counts.
        LocalConfiguration same = new LocalConfiguration(uri, "application/x-mpegurl", new Object(), List.of(), ImmutableList.EMPTY, 7);
        assertEquals(same, source);
        assertEquals(same.hashCode(), source.hashCode());
        assertNotEquals(new LocalConfiguration(uri, null, null, List.of(), ImmutableList.EMPTY, 7), source);
        // A different fourth argument breaks equality, as does the missing MIME type above.
        assertNotEquals(new LocalConfiguration(uri, "application/x-mpegurl", null, List.of(1), ImmutableList.EMPTY, 7), source);
    }

    @Test
    public void timingParametersRoundTripThroughTheBuilder() {
        LiveConfigBuilder builder = new LiveConfigBuilder();
        builder.targetOffsetMs = 1;
        builder.minOffsetMs = 2;
        builder.maxOffsetMs = 3;
        builder.minPlaybackSpeed = 0.5f;
        builder.maxPlaybackSpeed = 2f;
        TimingParameters parameters = builder.build();
        assertEquals(1, parameters.targetOffsetMs);
        assertEquals(2, parameters.minOffsetMs);
        assertEquals(3, parameters.maxOffsetMs);
        // toBuilder carries every field back, so the rebuilt object equals and hashes like the
        // original.
        assertEquals(parameters, parameters.toBuilder().build());
        assertEquals(parameters.hashCode(), parameters.toBuilder().build().hashCode());
        // A default builder gives the same parameters whether built or passed to the constructor.
        assertEquals(new LiveConfigBuilder().build(), new TimingParameters(new LiveConfigBuilder()));
    }

    @Test
    public void artworkOfTypeThreeIsOnlyReplacedByTypeThree() {
        MediaInfo info = new MediaInfo();
        byte[] first = {1};
        info.setArtwork(first, 3);
        // Changing the caller's array afterwards must not reach the stored artwork, so setArtwork
        // keeps a copy.
        first[0] = 9;
        // Type 0 does not displace the type-3 artwork; a later type 3 does.
        info.setArtwork(new byte[] {2}, 0);
        assertArrayEquals(new byte[] {1}, info.artworkData);
        info.setArtwork(new byte[] {3}, 3);
        assertArrayEquals(new byte[] {3}, info.artworkData);
    }

    @Test
    public void loadTaskIdsRiseAcrossTasks() {
        LoadRequest request = new LoadRequest(Uri.parse("http://127.0.0.1/a"));
        // The empty braces make anonymous subclasses, so the constructor can be called directly.
        LoadTask first = new LoadTask(null, request, 1, null, 0, null, 0, 10, null) {};
        LoadTask second = new LoadTask(null, request, 1, null, 0, null, 10, 20, null) {};
        // Ids rise by one between consecutive tasks, and each task gets its own data source.
        assertEquals(first.loadTaskId + 1, second.loadTaskId);
        assertTrue(first.dataSource != second.dataSource);
    }

    @Test
    public void initialStateOfTheOtherHolders() {
        LoadRequest request = new LoadRequest(Uri.parse("http://127.0.0.1/a"));
        PlaybackItem item = new PlaybackItem(4, request, 9);
        assertSame(request.uri, item.uri);
        assertTrue(item.headers.isEmpty());

        TimestampState state = new TimestampState();
        // This is the same -9223372036854775807 that VideoPlayer uses for an unknown duration. A
        // maximum speed of -Float.MAX_VALUE lets any real speed exceed the starting value.
        assertEquals(-9223372036854775807L, state.lastTimeUs);
        assertEquals(-Float.MAX_VALUE, state.maxSpeed, 0f);
        assertEquals(0, new TimestampState(0).startTimeUs);

        SessionHolder holder = new SessionHolder(null, false);
        assertSame(holder.lock, holder.getTag());
        assertSame(holder.session.timeline, holder.getTimeline());

        // Of the thirteen positional arguments, the test checks only the first, the tenth as the
        // resource count and the three trailing flags.
        FileCacheSpan span = new FileCacheSpan("k", null, 1, 2, 3, null, "r", "s", 4, 5, true, true, false);
        assertEquals("k", span.primaryKey);
        assertEquals(5, span.cachedResourceCount);
        assertTrue(span.isTouched && span.parseFinished && !span.isCommitted);
    }
}

/*
 * Records one playback entry tied to a LoadRequest. id, source and timestamp are fixed, while uri
 * starts as source.uri and, like lastPlayed, duration and headers, can be changed later.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class PlaybackItem {
    public final long id;
    public final LoadRequest source;
    public Uri uri;
    public long lastPlayed;
    public long duration;
    public final long timestamp;
    public Map headers;

    public PlaybackItem(long id, LoadRequest source, long timestamp) {
        this.id = id;
        this.source = source;
        this.uri = source.uri;
        this.timestamp = timestamp;
        // Headers start as the shared empty map rather than null.
        headers = EmptyMaps.EMPTY_MAP;
    }
}

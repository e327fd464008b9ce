package unnamed;

import android.content.Context;
import android.media.metrics.PlaybackSession;

/** A media metrics playback session of the player, registered with its analytics listener. */
public final class MetricsSession {
    public final Context context;
    public final PlaybackSession playbackSession;

    public MetricsSession(Context context, PlaybackSession playbackSession) {
        this.context = context;
        this.playbackSession = playbackSession;
    }
}

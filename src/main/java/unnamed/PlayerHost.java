/*
 * Declares a playback host contract: initialization, readiness, per-item handling and removal,
 * enabling requests, listeners, event acceptance and reset.
 */
package unnamed;

import android.content.Context;

public interface PlayerHost {
    void initialize(Context context, Request request);

    boolean isReady();

    boolean canHandle(MediaItem mediaItem);

    void setEnabled(Request request, boolean enabled);

    boolean remove(MediaItem mediaItem);

    void addListener(PlaybackListener callback);

    boolean accept(PlayerEvent playerEvent);

    void reset();
}

package unnamed;

/** What a player tells its listeners; every event defaults to doing nothing. */
public interface PlayerEvents {
    /** Playback failed; the player is idle again. */
    default void onPlayerError(PlaybackError error) {
    }

    /** Whether the player is playing (it plays when asked to and is ready) changed to the given value. */
    default void onIsPlayingChanged(boolean isPlaying) {
    }

    default void onVideoSizeChanged(VideoSizeInfo videoSize) {
    }

    default void onVolumeChanged(float volume) {
    }

    /** The playback parameters changed: width is the speed, height the pitch. */
    default void onPlaybackParametersChanged(PlaybackParameters parameters) {
    }
}

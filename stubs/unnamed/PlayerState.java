// Stand-in for media3's PlaybackInfo: the current state of the VideoPlayer stand-in.
package unnamed;

public final class PlayerState {
    public MediaSourceRequest mediaItem;

    /** 1 idle, 2 buffering, 3 ready, 4 ended. */
    public int playbackState = 1;

    public boolean playWhenReady;

    /** Playback parameters: width is the speed, height the pitch. */
    public PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
}

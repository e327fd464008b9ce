package unnamed;

/** A player as the trackers and listeners around it see it. */
public interface Player {
    /** 1 idle, 2 buffering, 3 ready, 4 ended. */
    int getPlaybackState();

    /** The media item, or null when there is none. */
    MediaSourceRequest getMediaItem();
}

package unnamed;

public final class MediaTrack {

    public final MediaSource2 source;

    public final PlayerRenderer format;

    public final int trackIndex;

    /**
     * durationMs is accepted but not kept.
     */
    public MediaTrack(MediaSource2 source, PlayerRenderer format, int trackIndex, long durationMs) {
        this.source = source;
        this.format = format;
        this.trackIndex = trackIndex;
    }
}

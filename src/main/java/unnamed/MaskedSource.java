package unnamed;

/**
 * Wraps a source and shows a placeholder timeline for it until its real one is known, starting at
 * the first window's default position or not.
 */
public final class MaskedSource {
    public final PlayableSource source;
    public final boolean startFromWindowZeroPosition;
    public PlaybackTimeline timeline = new PlaybackTimeline();

    public MaskedSource(PlayableSource source, boolean startFromWindowZeroPosition) {
        this.source = source;
        this.startFromWindowZeroPosition = startFromWindowZeroPosition;
    }
}

/*
 * Immutable record that pairs a FrameTimingEvaluator source and a PlayerRenderer format with a
 * track index.
 */
package unnamed;

public final class MediaTrack {

    public final FrameTimingEvaluator source;

    public final PlayerRenderer format;

    public final int trackIndex;

    public MediaTrack(FrameTimingEvaluator source, PlayerRenderer format, int trackIndex, long durationMs) {
        this.source = source;
        this.format = format;
        this.trackIndex = trackIndex;
    }
}

/*
 * Contract for a loader-backed media source that is prepared with a callback and start position,
 * exposes track groups, binds selected tracks to sample streams, seeks, and reports buffered
 * position and discontinuities.
 */
package unnamed;

public interface PlaybackSource extends SequenceableLoader {

    void maybeThrowError();

    TrackGroupArray getTrackGroups();

    void prepare(PlaybackSourceCallback callback, long positionUs);

    long getBufferedPositionUs();

    long seekToPositionUs(long positionUs, SeekParameters seekParameters);

    default void onPlaybackStarted() {
    }

    long readDiscontinuity(long positionUs);

    void reevaluateBuffer(long positionUs);

    long selectTracks(
            TrackSelection[] selections,
            boolean[] mayRetainStreamFlags,
            SampleStream[] streams,
            boolean[] streamResetFlags,
            long positionUs);
}

/*
 * Media source whose duration in microseconds is read from the chunk source's durationUs field on
 * every call, not captured at construction.
 */
package unnamed;

public final class DurationAwareSource extends BaseMediaSource {
    public final ChunkSource chunkSource;

    public DurationAwareSource(ChunkSource chunkSource, MediaSourceContext mediaSourceContext) {
        super(mediaSourceContext);
        this.chunkSource = chunkSource;
    }

    @Override
    public final long getDurationUs() {
        return this.chunkSource.durationUs;
    }
}

/*
 * Mutable holder of live-offset and playback-speed bounds; build passes the whole builder to
 * TimingParameters.
 */
package unnamed;

public final class LiveConfigBuilder
{
    public long targetOffsetMs;
    public long minOffsetMs;
    public long maxOffsetMs;
    public float minPlaybackSpeed;
    public float maxPlaybackSpeed;

    public LiveConfigBuilder()
    {
        // The no-argument constructor fills every offset with Long.MIN_VALUE + 1 and every speed
        // with -Float.MAX_VALUE.
        targetOffsetMs = -9223372036854775807L;
        minOffsetMs = -9223372036854775807L;
        maxOffsetMs = -9223372036854775807L;
        minPlaybackSpeed = -Float.MAX_VALUE;
        maxPlaybackSpeed = -Float.MAX_VALUE;
    }

    public final TimingParameters build() { return new TimingParameters(this); }

    /**
     * This constructor leaves all five fields at Java's zero defaults instead.
     */
    public LiveConfigBuilder(final int i) { }
}

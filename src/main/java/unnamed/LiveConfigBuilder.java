package unnamed;

public final class LiveConfigBuilder
{
    public long targetOffset;
    public long minOffset;
    public long maxOffset;
    public float minSpeed;
    public float maxSpeed;

    /**
     * This fills every field with Long.MIN_VALUE + 1 or -Float.MAX_VALUE. The int constructor
     * below leaves all of them at zero.
     */
    public LiveConfigBuilder()
    {
        targetOffset = -9223372036854775807L;
        minOffset = -9223372036854775807L;
        maxOffset = -9223372036854775807L;
        minSpeed = -3.4028235E38f;
        maxSpeed = -3.4028235E38f;
    }

    public final TimingParameters build() { return new TimingParameters(this); }

    public LiveConfigBuilder(final int i) { }
}

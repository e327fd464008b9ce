package unnamed;

public final class TimestampState {
    public long lastTimeUs;
    public float maxSpeed;
    public long startTimeUs;

    public TimestampState() {
        // Both times start as "unset", the speed as the lowest float.
        this.lastTimeUs = -9223372036854775807L;
        // Equals -Float.MAX_VALUE; any finite speed is greater.
        this.maxSpeed = -Float.MAX_VALUE;
        this.startTimeUs = -9223372036854775807L;
    }

    // Leaves every field at zero.
    public TimestampState(int i) {
    }
}

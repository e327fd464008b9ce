/*
 * Immutable value holding three live-playback offsets in milliseconds and a minimum and maximum
 * playback speed. It is copied from a LiveConfigBuilder and can be turned back into one with
 * toBuilder. equals and hashCode both cover all five fields.
 */
package unnamed;

public final class TimingParameters {
  static {
    new LiveConfigBuilder().build();
    MathUtils.toKey(0);
    MathUtils.toKey(1);
    MathUtils.toKey(2);
    MathUtils.toKey(3);
    MathUtils.toKey(4);
  }

  public final long targetOffsetMs;
  public final long minOffsetMs;
  public final long maxOffsetMs;
  public final float minPlaybackSpeed;
  public final float maxPlaybackSpeed;

  /**
   * Values are copied exactly as given; nothing here checks that min, target and max offsets are
   * in order.
   */
  public TimingParameters(LiveConfigBuilder builder) {
    this.targetOffsetMs = builder.targetOffsetMs;
    this.minOffsetMs = builder.minOffsetMs;
    this.maxOffsetMs = builder.maxOffsetMs;
    this.minPlaybackSpeed = builder.minPlaybackSpeed;
    this.maxPlaybackSpeed = builder.maxPlaybackSpeed;
  }

  /** Returns an {@link LiveConfigBuilder} initialized with the values of this instance. */
  public LiveConfigBuilder toBuilder() {
    // Every field is copied back, so new TimingParameters(p.toBuilder()) equals p.
    LiveConfigBuilder builder = new LiveConfigBuilder(0);
    builder.targetOffsetMs = targetOffsetMs;
    builder.minOffsetMs = minOffsetMs;
    builder.maxOffsetMs = maxOffsetMs;
    builder.minPlaybackSpeed = minPlaybackSpeed;
    builder.maxPlaybackSpeed = maxPlaybackSpeed;
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof TimingParameters)) {
      return false;
    }

    TimingParameters that = (TimingParameters) other;
    // Floats are compared with ==, so a NaN speed never equals itself, while +0.0f and -0.0f
    // compare equal.
    return targetOffsetMs == that.targetOffsetMs
        && minOffsetMs == that.minOffsetMs
        && maxOffsetMs == that.maxOffsetMs
        && minPlaybackSpeed == that.minPlaybackSpeed
        && maxPlaybackSpeed == that.maxPlaybackSpeed;
  }

  @Override
  public int hashCode() {
    // Each long is folded into 32 bits by XOR of its halves; for example, 4294967297 (high word 1,
    // low word 1) gives 0.
    int result = (int) (targetOffsetMs ^ (targetOffsetMs >>> 32));
    result = 31 * result + (int) (minOffsetMs ^ (minOffsetMs >>> 32));
    result = 31 * result + (int) (maxOffsetMs ^ (maxOffsetMs >>> 32));
    // Both zeros hash to 0, matching equals, which treats +0.0f and -0.0f as equal; floatToIntBits
    // would give -0.0f different bits.
    result = 31 * result + (minPlaybackSpeed != +0.0f ? Float.floatToIntBits(minPlaybackSpeed) : 0);
    result = 31 * result + (maxPlaybackSpeed != +0.0f ? Float.floatToIntBits(maxPlaybackSpeed) : 0);
    return result;
  }
}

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

  public final long minTimeUs;
  public final long maxTimeUs;
  public final long timeoutUs;
  public final float minPlaybackSpeed;
  public final float maxSpeed;

  /**
   * Offsets are copied without unit conversion: targetOffsetMs to minTimeUs, minOffsetMs to
   * maxTimeUs and maxOffsetMs to timeoutUs.
   */
  public TimingParameters(LiveConfigBuilder builder) {
    this.minTimeUs = builder.targetOffsetMs;
    this.maxTimeUs = builder.minOffsetMs;
    this.timeoutUs = builder.maxOffsetMs;
    this.minPlaybackSpeed = builder.minPlaybackSpeed;
    this.maxSpeed = builder.maxPlaybackSpeed;
  }

  /** Returns an {@link LiveConfigBuilder} initialized with the values of this instance. */
  public LiveConfigBuilder toBuilder() {
    // The mapping mirrors the constructor, so building from the returned builder gives an equal
    // instance.
    LiveConfigBuilder builder = new LiveConfigBuilder(0);
    builder.targetOffsetMs = minTimeUs;
    builder.minOffsetMs = maxTimeUs;
    builder.maxOffsetMs = timeoutUs;
    builder.minPlaybackSpeed = minPlaybackSpeed;
    builder.maxPlaybackSpeed = maxSpeed;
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
    // Floats are compared with ==, so NaN never equals itself and -0.0f equals 0.0f.
    return minTimeUs == that.minTimeUs
        && maxTimeUs == that.maxTimeUs
        && timeoutUs == that.timeoutUs
        && minPlaybackSpeed == that.minPlaybackSpeed
        && maxSpeed == that.maxSpeed;
  }

  @Override
  public int hashCode() {
    // Each long folds its high half into its low half. For example, 1L << 32 contributes 1.
    int result = (int) (minTimeUs ^ (minTimeUs >>> 32));
    result = 31 * result + (int) (maxTimeUs ^ (maxTimeUs >>> 32));
    result = 31 * result + (int) (timeoutUs ^ (timeoutUs >>> 32));
    // -0.0f hashes to 0 like +0.0f, which keeps hashCode consistent with equals.
    result = 31 * result + (minPlaybackSpeed != +0.0f ? Float.floatToIntBits(minPlaybackSpeed) : 0);
    result = 31 * result + (maxSpeed != +0.0f ? Float.floatToIntBits(maxSpeed) : 0);
    return result;
  }
}

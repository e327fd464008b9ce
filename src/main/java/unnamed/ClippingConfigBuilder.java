package unnamed;

/** Builds a media item's clipping; the defaults play the whole item. */
public final class ClippingConfigBuilder {
    public long startPositionMs;
    public long endPositionMs = Long.MIN_VALUE;
}

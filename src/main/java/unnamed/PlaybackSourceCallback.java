package unnamed;

/** Told when a {@link PlaybackSource} is prepared. */
public interface PlaybackSourceCallback {
}

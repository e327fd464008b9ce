package unnamed;

/** Told about a {@link PlayerHost}'s changes. */
public interface PlaybackListener {
}

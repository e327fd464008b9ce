package unnamed;

/** The track groups of a source. */
public final class TrackGroupArray {
}

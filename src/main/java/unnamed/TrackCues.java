package unnamed;

/** The subtitle cues shown at one time. */
public final class TrackCues {
}

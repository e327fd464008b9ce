package unnamed;

/** The timeline of a media source: its windows and periods. */
public final class PlaybackTimeline {
}

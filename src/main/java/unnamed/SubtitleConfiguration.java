package unnamed;

/** One subtitle of a source. */
public final class SubtitleConfiguration {
}

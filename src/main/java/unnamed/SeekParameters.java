package unnamed;

/** How a seek may adjust its position. */
public final class SeekParameters {
}

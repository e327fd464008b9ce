package unnamed;

/** Where a cache span is stored. */
public final class SpanLocation {
}

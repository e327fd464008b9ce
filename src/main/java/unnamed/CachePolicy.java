package unnamed;

/** How a cache span may be kept. */
public final class CachePolicy {
}

/*
 * Abstract base that stores the eleven values describing a cached span in final fields set once by
 * the constructor. Subclasses build on this state; objects such as location and cachePolicy are
 * referenced, not copied. contentLength is an int, while fileLength and the byte and resource
 * totals are longs.
 */
package unnamed;

/** A span of cached data: its key, location, timestamps, lengths, policy and resources. */
public abstract class CacheSpanBase {
    public final String primaryKey;
    public final SpanLocation location;
    public final long lastTouchTimestamp;
    public final int contentLength;
    public final long fileLength;
    public final CachePolicy cachePolicy;
    public final String primaryResourceName;
    public final String siteResources;
    public final long allCachedBytes;
    public final long cachedResourceCount;
    public final boolean parseFinished;

    /**
     * Values are stored as given with no checks, so nulls and negative lengths pass through
     * unchanged.
     */
    public CacheSpanBase(String primaryKey, SpanLocation location, long lastTouchTimestamp, int contentLength, long fileLength,
            CachePolicy cachePolicy, String primaryResourceName, String siteResources, long allCachedBytes,
            long cachedResourceCount, boolean parseFinished) {
        this.primaryKey = primaryKey;
        this.location = location;
        this.lastTouchTimestamp = lastTouchTimestamp;
        this.contentLength = contentLength;
        this.fileLength = fileLength;
        this.cachePolicy = cachePolicy;
        this.primaryResourceName = primaryResourceName;
        this.siteResources = siteResources;
        this.allCachedBytes = allCachedBytes;
        this.cachedResourceCount = cachedResourceCount;
        this.parseFinished = parseFinished;
    }
}

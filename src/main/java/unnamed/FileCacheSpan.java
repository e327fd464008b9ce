/*
 * Cache span that passes its eleven shared values unchanged to CacheSpanBase and adds two final
 * flags, isTouched and isCommitted, which are set once in the constructor.
 */
package unnamed;

public final class FileCacheSpan extends CacheSpanBase {
  public final boolean isTouched;
  public final boolean isCommitted;

  public FileCacheSpan(
      String primaryKey,
      SpanLocation location,
      long lastTouchTimestamp,
      int contentLength,
      long fileLength,
      CachePolicy cachePolicy,
      String primaryResourceName,
      String siteResources,
      long allCachedBytes,
      long cachedResourceCount,
      boolean parseFinished,
      boolean isTouched,
      boolean isCommitted) {
    // The base constructor runs first, so any checks it makes apply before either flag is stored.
    super(primaryKey, location, lastTouchTimestamp, contentLength, fileLength, cachePolicy,
        primaryResourceName, siteResources, allCachedBytes, cachedResourceCount, parseFinished);
    this.isTouched = isTouched;
    this.isCommitted = isCommitted;
  }
}

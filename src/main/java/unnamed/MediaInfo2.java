/*
 * Mutable holder of public fields for one media item, with no behavior of its own.
 */
package unnamed;

public final class MediaInfo2 {
    public boolean enabled;
    public long startMs;
    public String title;

    public String displayName;
    public long durationMs;
    public long endMs;

    public String mimeType;

    public long sizeBytes;

    public String uri;
}

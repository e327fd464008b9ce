/*
 * Bundles one media item's description into six final fields that are fixed at construction, and
 * builds a default item from nothing but a URI.
 */
package unnamed;

import android.net.Uri;

/** A media item: its id, clipping, local configuration (uri and MIME type), live timing and metadata. */
public final class MediaSourceRequest {
    public final String mediaId;
    public final ClippingConfig clipping;
    public final LocalConfiguration localConfiguration;
    public final TimingParameters liveConfiguration;
    public final ItemMetadata metadata;
    public final RequestInfo requestMetadata;

    public MediaSourceRequest(String mediaId, ClippingConfig clipping, LocalConfiguration localConfiguration, TimingParameters liveConfiguration, ItemMetadata metadata, RequestInfo requestMetadata) {
        this.mediaId = mediaId;
        this.clipping = clipping;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.metadata = metadata;
        this.requestMetadata = requestMetadata;
    }

    public static MediaSourceRequest fromUri(Uri uri) {
        // The default item has an empty id, clipping and live settings from fresh builders, and a
        // local configuration with no MIME type, no DRM, and no stream keys or subtitles. Its
        // image duration is -9223372036854775807L, which MathUtils.msToUs passes through
        // unchanged.
        return new MediaSourceRequest("", new ClippingConfig(new ClippingConfigBuilder()), new LocalConfiguration(uri, null, null, ImmutableList.EMPTY, ImmutableList.EMPTY, -9223372036854775807L), new LiveConfigBuilder().build(), ItemMetadata.EMPTY, RequestInfo.EMPTY);
    }
}

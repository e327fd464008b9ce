package unnamed;

import android.net.Uri;

/** A media item: its id, clipping, local configuration (uri and MIME type), live timing and metadata. */
public final class MediaSourceRequest {
    public final String mediaId;
    public final Object clipping;
    public final ApiSource localConfiguration;
    public final TimingParameters liveConfiguration;
    public final Object metadata;
    public final Object requestMetadata;

    public MediaSourceRequest(String mediaId, Object clipping, ApiSource localConfiguration, TimingParameters liveConfiguration, Object metadata, Object requestMetadata) {
        this.mediaId = mediaId;
        this.clipping = clipping;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.metadata = metadata;
        this.requestMetadata = requestMetadata;
    }

    public static MediaSourceRequest fromUri(Uri uri) {
        return new MediaSourceRequest("", null, new ApiSource(uri, null, null, SubscriptionList.EMPTY, SubscriptionList.EMPTY, -9223372036854775807L), new LiveConfigBuilder().build(), null, null);
    }
}

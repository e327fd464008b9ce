package unnamed;

/** Builds a media item's DRM configuration; the app plays no protected content and builds none. */
public final class DrmConfigBuilder {
}

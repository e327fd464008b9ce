package unnamed;

/** The latest app version and where to download it. */
public final class AppVersion {
    public final String url;
    public final String version;

    public AppVersion(String url, String version) {
        this.url = url;
        this.version = version;
    }
}

/*
 * Holds the app's remote config exactly as passed in, with no checks or copying: the nine
 * constructor arguments go one-to-one into final fields.
 */
package unnamed;

import java.util.List;

/** The app's remote config. */
public final class MainConfig {
    public final String logoUrl;
    public final String appName;
    public final String webUrl;
    public final String startupVideoUrl;
    public final List popupAds;
    public final List bannerAds;
    public final List subscriptions;
    public final List apiResources;
    public final AppVersion appVersion;

    /**
     * Each argument is stored by reference with no null checks, so the list fields share the
     * caller's list objects and show any later changes made to them.
     */
    public MainConfig(String logoUrl, String appName, String webUrl, String startupVideoUrl, List popupAds, List bannerAds, List subscriptions, List apiResources, AppVersion appVersion) {
        this.logoUrl = logoUrl;
        this.appName = appName;
        this.webUrl = webUrl;
        this.startupVideoUrl = startupVideoUrl;
        this.popupAds = popupAds;
        this.bannerAds = bannerAds;
        this.subscriptions = subscriptions;
        this.apiResources = apiResources;
        this.appVersion = appVersion;
    }
}

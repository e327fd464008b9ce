package unnamed;

/** How a URL is played: HLS and other video files in the app, anything else handed out. */
public enum PlayType {
    M3U8,
    VIDEO,
    WEB
}

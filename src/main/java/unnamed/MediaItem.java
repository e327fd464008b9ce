package unnamed;

/** An item of a menu (minimal; the UI work fills it in). */
public class MediaItem {
}

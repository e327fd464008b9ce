package unnamed;

/** A playback speed choice: its label and speed. */
public final class MediaSelection {
    public final String title;
    public final float width;

    public MediaSelection(String title, float width) {
        this.title = title;
        this.width = width;
    }
}

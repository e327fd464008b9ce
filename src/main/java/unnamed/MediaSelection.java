package unnamed;

/** A playback speed choice: its label and speed. */
public final class MediaSelection {
    public final String label;
    public final float speed;

    public MediaSelection(String label, float speed) {
        this.label = label;
        this.speed = speed;
    }
}

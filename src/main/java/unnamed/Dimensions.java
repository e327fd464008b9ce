package unnamed;

/** Playback parameters: width is the speed, height the pitch. */
public final class Dimensions {
    public static final Dimensions DEFAULT = new Dimensions(1.0f, 1.0f);

    public final float width;
    public final float height;

    public Dimensions(float width, float height) {
        this.width = width;
        this.height = height;
    }
}

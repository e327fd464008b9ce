package unnamed;

/** Scratch period that looking up the player's current period fills in. */
public final class Parent {
    /** The media item the period belongs to; null when the player has none. */
    public MediaSourceRequest mediaItem;
}

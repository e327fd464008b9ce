package unnamed;

/** A media item's metadata; the app sets none. */
public final class ItemMetadata {
    public static final ItemMetadata EMPTY = new ItemMetadata();
}

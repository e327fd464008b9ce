package unnamed;

/** A growable list of items: elements[0, size) are in use. */
public final class ItemList {
    public Object[] elements = new Object[16];
    public int size;
}

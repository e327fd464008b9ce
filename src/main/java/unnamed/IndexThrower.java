package unnamed;

/** Fails a lookup by index in a collection: kind 0 is the only kind. */
public final class IndexThrower {
    public final int index;
    public final int kind;

    public IndexThrower(int index, int kind) {
        this.index = index;
        this.kind = kind;
    }

    public void throwOutOfBounds(int index) {
        throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + index + ".");
    }
}

package unnamed;

/** A mutable int shared with callbacks. */
public final class IntHolder {
    public int value;
}

package unnamed;

/** A mutable reference shared with callbacks. */
public final class ValueRef {
    public Object value;
}

package unnamed;

/** What is known of one slice header: whether it was read, and whether it is complete. */
public final class SliceHeader {
    public boolean initialized;
    public boolean valid;
}

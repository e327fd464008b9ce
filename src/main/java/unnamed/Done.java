package unnamed;

/** The single "no value" result of a callback. */
public final class Done {
    public static final Done INSTANCE = new Done();

    private Done() {
    }
}

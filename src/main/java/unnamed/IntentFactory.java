package unnamed;

public final class IntentFactory extends ValueAdapter {
    /**
     * A shared instance. The class adds no members to ValueAdapter.
     */
    public static final IntentFactory INSTANCE = new IntentFactory();
}

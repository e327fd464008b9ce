package unnamed;

public final class IntentFactory {
    /**
     * A shared instance. The class has no other members.
     */
    public static final IntentFactory INSTANCE = new IntentFactory();
}

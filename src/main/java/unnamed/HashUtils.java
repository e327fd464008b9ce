package unnamed;

/** Hash helpers for value types. */
public final class HashUtils {
    /** {@code (hash + text's hash) * multiplier}; a null text adds 0. */
    public static int combineHash(int hash, int multiplier, String text) {
        return (hash + (text != null ? text.hashCode() : 0)) * multiplier;
    }
}

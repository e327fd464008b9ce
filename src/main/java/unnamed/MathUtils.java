package unnamed;

/** Small numeric helpers. */
public final class MathUtils {
    public static long msToUs(long timeMs) {
        return timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }

    public static boolean contains(Object[] items, Object item) {
        for (Object candidate : items) {
            if (candidate == null ? item == null : candidate.equals(item)) {
                return true;
            }
        }
        return false;
    }

    /** Builds the bundle key of field number {@code field}, as used by the value types' static setup. */
    public static String toKey(int field) {
        return Integer.toString(field, 36);
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}

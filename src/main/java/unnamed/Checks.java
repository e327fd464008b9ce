/*
 * Static helpers that throw the standard exception for a failed check, plus warning logs under the
 * tag "DiyVod".
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** Shared runtime checks: lateinit failures, index and state checks, warnings. */
public final class Checks {
    /**
     * Never returns; it always throws.
     */
    public static void throwUninitializedProperty(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    /**
     * The returned list is immutable, so set or add throws UnsupportedOperationException.
     */
    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }

    /**
     * Valid indices are 0 to size-1; index 3 with size 3 throws.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /**
     * Bounds are checked before order. With size 4, the range 2 to 5 throws
     * IndexOutOfBoundsException, 3 to 2 throws IllegalArgumentException, and 2 to 2 passes as an
     * empty range.
     */
    public static void checkPositionIndexes(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void logWarning(String message) {
        android.util.Log.w("DiyVod", message);
    }

    public static void logWarning(String message, Throwable throwable) {
        android.util.Log.w("DiyVod", message, throwable);
    }
}

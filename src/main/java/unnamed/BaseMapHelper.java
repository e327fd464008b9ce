package unnamed;

/** Base of the map helper holder: searches over int arrays. */
public abstract class BaseMapHelper {
    /** The first index in [start, end) of array that holds value, or -1 if none does. */
    public static int indexOf(int value, int start, int end, int[] array) {
        for (int i = start; i < end; i++) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }
}

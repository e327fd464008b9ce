package unnamed;

/**
 * A map kept in one array of key/value pairs: entry i has its key at 2i and its value at 2i + 1.
 * size is the number of entries in use.
 */
public final class IndexedMap {
    public Object[] array;
    public int size;

    public IndexedMap(int capacity) {
        this.array = new Object[capacity * 2];
    }

    public Object getKey(int index) {
        return array[index * 2];
    }

    public Object getValue(int index) {
        return array[index * 2 + 1];
    }

    /** Removes entry index, moving the later entries down one place; returns its value. */
    public Object removeAt(int index) {
        Object value = array[index * 2 + 1];
        System.arraycopy(array, (index + 1) * 2, array, index * 2, (size - index - 1) * 2);
        size--;
        array[size * 2] = null;
        array[size * 2 + 1] = null;
        return value;
    }
}

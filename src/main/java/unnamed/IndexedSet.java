package unnamed;

/** A set kept in array; count is the number of elements in use. */
public final class IndexedSet {
    public Object[] array;
    public int count;

    public IndexedSet(int capacity) {
        this.array = new Object[capacity];
    }

    /** Removes element index, moving the later elements down one place; returns it. */
    public Object removeAt(int index) {
        Object element = array[index];
        System.arraycopy(array, index + 1, array, index, count - index - 1);
        count--;
        array[count] = null;
        return element;
    }
}

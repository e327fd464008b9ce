/*
 * Walks an IndexedMap's keys or values, or an IndexedSet's elements, by index. kind picks what
 * next() reads, cursor is the index it reads next, and size starts at the source's element count
 * and drops by one on each removal. remove() may only follow a next(), because canRemove is set by
 * next() and cleared by remove().
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CollectionIterator implements Iterator, Countable {
    public int kind;
    public Object source;
    public int cursor;
    public boolean canRemove;
    public int size;

    public CollectionIterator(IndexedMap map, int kind) {
        this(map.size);
        this.kind = kind;
        this.source = map;
    }

    public CollectionIterator(int i) {
        this.size = i;
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int index = this.cursor;
        int k = this.kind;
        Object obj = this.source;
        // kind 0 iterates map keys, 1 map values, 2 set elements
        Object key = (k != 0) ? (k != 1) ? ((IndexedSet) obj).array[index] : ((IndexedMap) obj).getValue(index) : ((IndexedMap) obj).getKey(index);
        this.cursor++;
        this.canRemove = true;
        return key;
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            Checks.logWarning("Call next() before removing an element.");
            return;
        }
        // Steps the cursor back to the index of the element just returned, so that index is read
        // again on the following next().
        int i = this.cursor - 1;
        this.cursor = i;
        int k = this.kind;
        Object obj = this.source;
        if (k != 0) {
            if (k != 1) {
                ((IndexedSet) obj).removeAt(i);
            } else {
                ((IndexedMap) obj).removeAt(i);
            }
        } else {
            ((IndexedMap) obj).removeAt(i);
        }
        // Keeps hasNext() in step with the shrunken source, so a loop that removes every element
        // ends at cursor 0 with size 0.
        this.size--;
        this.canRemove = false;
    }

    public CollectionIterator(IndexedSet set) {
        this(set.count);
        this.source = set;
        this.kind = 2;
    }
}

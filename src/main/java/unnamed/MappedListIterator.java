package unnamed;

import java.util.ListIterator;

/**
 * A list iterator over a TransformedList: it walks the delegate's iterator and applies the list's
 * transform to each element it returns. Kind 0 is the only kind. Adding or setting is not
 * supported, as the transform cannot be undone.
 */
public final class MappedListIterator implements ListIterator {
    public final TransformedList list;
    public final ListIterator backing;
    public final int kind;

    public MappedListIterator(TransformedList list, ListIterator backing, int kind) {
        this.list = list;
        this.backing = backing;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return backing.hasNext();
    }

    @Override
    public Object next() {
        return list.transform.invoke(backing.next());
    }

    @Override
    public boolean hasPrevious() {
        return backing.hasPrevious();
    }

    @Override
    public Object previous() {
        return list.transform.invoke(backing.previous());
    }

    @Override
    public int nextIndex() {
        return backing.nextIndex();
    }

    @Override
    public int previousIndex() {
        return backing.previousIndex();
    }

    @Override
    public void remove() {
        backing.remove();
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }
}

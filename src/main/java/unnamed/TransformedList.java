/*
 * View of a backing list in which each element is passed through transform when it is read or
 * removed. Size, emptiness and range removal go straight to the delegate. Iteration wraps the
 * delegate's own list iterator in a MappedListIterator.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

public final class TransformedList extends AbstractList implements RandomAccess, Serializable {
  public final List delegate;
  public final Callback transform;

  public TransformedList(List delegate, Callback transform) {
    // A null delegate fails here rather than on first use; transform is not checked.
    this.delegate = Objects.requireNonNull(delegate);
    this.transform = transform;
  }

  @Override
  public boolean isEmpty() {
    return delegate.isEmpty();
  }

  @Override
  public Iterator iterator() {
    return listIterator();
  }

  @Override
  public ListIterator listIterator(int index) {
    return new MappedListIterator(this, delegate.listIterator(index), 0);
  }

  @Override
  public Object remove(int index) {
    // The element is removed from the delegate even if transform then throws.
    return transform.invoke(delegate.remove(index));
  }

  @Override
  public void removeRange(int fromIndex, int toIndex) {
    // Clearing the delegate's sublist removes the whole range in one step without transforming the
    // removed elements.
    delegate.subList(fromIndex, toIndex).clear();
  }

  @Override
  public int size() {
    return delegate.size();
  }

  @Override
  public Object get(int index) {
    return transform.invoke(delegate.get(index));
  }
}

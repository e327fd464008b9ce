/*
 * A fixed-size list backed by its own array. Instances come from of, from the builder or from
 * EMPTY. Modifying methods are those inherited from AbstractList, which throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;

/** An immutable list. */
public final class ImmutableList extends AbstractList {
    public static final ImmutableList EMPTY = new ImmutableList(new Object[0]);

    private final Object[] elements;

    private ImmutableList(Object[] elements) {
        this.elements = elements;
    }

    public static ImmutableListBuilder builder() {
        return new ImmutableListBuilder();
    }

    public static ImmutableList of(Collection items) {
        // Passing an ImmutableList returns that same instance. Any other collection is copied, so
        // later changes to the source do not show through.
        return items instanceof ImmutableList ? (ImmutableList) items : new ImmutableList(new ArrayList(items).toArray());
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}

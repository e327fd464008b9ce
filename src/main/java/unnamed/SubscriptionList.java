package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;

/** An immutable list. */
public final class SubscriptionList extends AbstractList {
    public static final SubscriptionList EMPTY = new SubscriptionList(new Object[0]);

    private final Object[] elements;

    private SubscriptionList(Object[] elements) {
        this.elements = elements;
    }

    public static SubscriptionListBuilder builder() {
        return new SubscriptionListBuilder();
    }

    public static SubscriptionList of(Collection items) {
        return items instanceof SubscriptionList ? (SubscriptionList) items : new SubscriptionList(new ArrayList(items).toArray());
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

package unnamed;

import java.util.ArrayList;

/** Collects elements for a {@link SubscriptionList}. */
public final class SubscriptionListBuilder {
    private final ArrayList items = new ArrayList();

    public SubscriptionListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public SubscriptionList build() {
        return SubscriptionList.of(items);
    }
}

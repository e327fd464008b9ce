/*
 * Collects elements in an ArrayList and turns them into an ImmutableList through ImmutableList.of.
 */
package unnamed;

import java.util.ArrayList;

/** Collects elements for a {@link ImmutableList}. */
public final class ImmutableListBuilder {
    private final ArrayList items = new ArrayList();

    public ImmutableListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    /**
     * Each build makes a fresh copy, so adding more items afterwards does not change lists already
     * built.
     */
    public ImmutableList build() {
        return ImmutableList.of(items);
    }
}

package unnamed;

import java.util.BitSet;

/** Collects the ids of the events a listener was sent. */
public final class EventFlags {
    private final BitSet ids = new BitSet();

    public void add(int id) {
        ids.set(id);
    }

    /** A copy of the ids collected. */
    public BitSet build() {
        return (BitSet) ids.clone();
    }
}

package unnamed;

/** Passes the events of one media source on to the listener of target, the list it belongs to. */
public final class Holder {
    public final SourceList target;

    public Holder(SourceList target) {
        this.target = target;
    }
}

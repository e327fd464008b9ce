package unnamed;

/** Hears each lifecycle event of its owner. */
public interface StateObserver {
    void onStateChanged(StateOwner owner, StateEvent event);
}

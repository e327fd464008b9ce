package unnamed;

/** The player's media sources; listener (the player's Listener) hears their events. */
public final class SourceList {
    public final Object listener;

    public SourceList(Object listener) {
        this.listener = listener;
    }
}

package unnamed;

/**
 * One listener of a {@link MessageDispatcher} ({@code eventId}, the target its events are sent to),
 * whether it was released, and the ids of the events sent since its last iteration-finished event.
 */
public final class ListenerHolder {
    public final Object eventId;
    public EventFlags action = new EventFlags();
    public boolean pending;
    public boolean released;

    public ListenerHolder(Object listener) {
        this.eventId = listener;
    }
}

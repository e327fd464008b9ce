package unnamed;

/** Tells a listener that the events it was sent in one flush are over, with their ids. */
public interface Notifier {
    void dispatch(Object listener, Object eventIds);
}

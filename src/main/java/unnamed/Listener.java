package unnamed;

/** The player's analytics listener: other listeners registered with it hear its events. */
public class Listener {
    public final MessageDispatcher listeners = new MessageDispatcher(Thread.currentThread());
}

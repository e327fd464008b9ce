package unnamed;

/** The player's analytics listener: other listeners registered with it hear its events. */
public class Listener {
    public final MessageDispatcher listeners = new MessageDispatcher(Thread.currentThread());

    /** Tracks the queue of media periods the player has loaded. */
    public final PeriodQueue binding = new PeriodQueue();

    /** The player whose events this listener collects. */
    public Player player;
}

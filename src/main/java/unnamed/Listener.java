package unnamed;

/** The player's analytics listener: other listeners registered with it hear its events. */
public class Listener {
    public final MessageDispatcher listeners = new MessageDispatcher(Thread.currentThread());

    /** Tracks the queue of media periods the player has loaded. */
    public final PeriodQueue periodQueue = new PeriodQueue();

    /** The player whose events this listener collects. */
    public Player player;

    /** The format of what a media period loads downstream changed: tells the listeners (event 1004). */
    public void onEntryPicked(int windowIndex, Entry entry, MediaLoadData data) {
        listeners.postAndFlush(1004, new Action(1004, data));
    }

    /** Data was discarded upstream of a media period: tells the listeners (event 1005). */
    public void onEntryDropped(int windowIndex, Entry entry, MediaLoadData data) {
        listeners.postAndFlush(1005, new Action(1005, data));
    }
}

package unnamed;

/** The player's analytics listener: other listeners registered with it hear its events. */
public class Listener {
    public final MessageDispatcher listeners = new MessageDispatcher(Thread.currentThread());

    /** The format of what a media period loads downstream changed: tells the listeners (event 1004). */
    public void onEntryPicked(int windowIndex, Entry entry, Context2 data) {
        listeners.postAndFlush(1004, new Action(1004, data));
    }

    /** Data was discarded upstream of a media period: tells the listeners (event 1005). */
    public void onEntryDropped(int windowIndex, Entry entry, Context2 data) {
        listeners.postAndFlush(1005, new Action(1005, data));
    }
}

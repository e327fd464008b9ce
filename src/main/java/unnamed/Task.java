/*
 * Delivers one event to the holders in the shared set, skipping released ones. For each remaining
 * holder it records id unless the id is -1, marks the holder pending and calls action with its
 * eventId. The set is copy-on-write, so adds or removes during delivery don't disturb this loop's
 * iteration.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

/** One queued event of a {@link MessageDispatcher}: run, it goes to each holder not released. */
public final class Task implements Runnable {
    public final int id;
    public final int kind;
    public final CopyOnWriteArraySet holders;
    public final Action action;

    public Task(int id, int kind, CopyOnWriteArraySet holders, Action action) {
        this.id = id;
        this.kind = kind;
        this.holders = holders;
        this.action = action;
    }

    @Override
    public void run() {
        for (Object item : holders) {
            ListenerHolder holder = (ListenerHolder) item;
            if (!holder.released) {
                // An id of -1 means nothing is recorded on the holder.
                if (id != -1) {
                    holder.action.add(id);
                }
                holder.pending = true;
                action.invoke(holder.eventId);
            }
        }
    }
}

package unnamed;

/**
 * An event for the listeners of a {@link MessageDispatcher} ({@link #invoke}), which can also be
 * run on a handler ({@link #run}). Kind 6: flush the pending events of the target dispatcher.
 */
public class Action implements Runnable {
    public final int kind;
    public final Object target;

    public Action(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Delivers this event to one listener; the base event carries nothing. */
    public void invoke(Object listener) {
    }

    @Override
    public void run() {
        if (kind == 6) {
            ((MessageDispatcher) target).flush();
        }
    }
}
